/*
 * On Windows during a confirmed update, decides whether the existing installation's version is
 * below 5.8. It reads the version through ConfluenceUpgradeHelper and compares it with
 * VersionStringComparator. If reading or comparing throws, it logs the exception, shows
 * error.unable.to.update.jvm.path, ends a console-mode installer with code 0 and returns false. On
 * other platforms, or without a confirmed update, it returns false at once.
 */
import com.atlassian.inception.ConfluenceUpgradeHelper;
import com.atlassian.inception.UpgradeHelper;
import com.atlassian.inception.VersionStringComparator;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_367 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
        // The && short-circuits, so off Windows the update flag and the installation directory are
        // never read.
        if (Util.isWindows() && context.getBooleanVariable("sys.confirmedUpdateInstallation"))
        {
            try
            {
                String installDir       = (String)context.getVariable("existingInstallationDir");
                UpgradeHelper helper    = new ConfluenceUpgradeHelper(installDir);
                String oldVersion       = helper.getExistingInstallationVersion();

                VersionStringComparator comparator = new VersionStringComparator();
                // The result is true only when the comparator orders the old version strictly
                // before 5.8; an equal version compares as zero and gives false.
                return comparator.compare(oldVersion, "5.8")<0;
            }
            catch(Exception ex){
                Util.log(ex);
                
                Util.showErrorMessage(context.getMessage("error.unable.to.update.jvm.path"));
                
                // Only console mode is ended here. In GUI mode the error dialog is shown and false
                // is returned, so the installer keeps running.
                if (context.isConsole()) {
                    context.finish(0);
                }
                
                return false;
            }
        }
        return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

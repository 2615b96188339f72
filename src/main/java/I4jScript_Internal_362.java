/*
 * Builds a ConfluenceUpgradeHelper for the directory in existingInstallationDir and returns the
 * user that its getUser reports. evaluate wraps the result. Any exception from the helper passes
 * out of evaluate, because nothing here catches it.
 */
import com.atlassian.inception.ConfluenceUpgradeHelper;
import com.atlassian.inception.UpgradeHelper;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_362 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private java.lang.Object eval(InstallerContext context, InstallAction _action) throws Exception{
                
        // existingInstallationDir must hold a String; any other type makes this cast throw
        // ClassCastException.
        String installDir       = (String)context.getVariable("existingInstallationDir");
        UpgradeHelper helper    = new ConfluenceUpgradeHelper(installDir);

        return helper.getUser();
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

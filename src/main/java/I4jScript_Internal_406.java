/*
 * Passes the stored startup parameters to an upgrade helper built on the existing installation
 * directory and reports whether this succeeded. Both values come from installer variables that
 * must already be set.
 */
import com.atlassian.inception.ConfluenceUpgradeHelper;
import com.atlassian.inception.UpgradeHelper;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_406 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    // Any exception, including a failed cast of either variable or an error inside the helper, is
    // swallowed and gives false, so the installer is not aborted.
    try {
      String existingInstallationDir = (String)context.getVariable("existingInstallationDir");
      UpgradeHelper helper = new ConfluenceUpgradeHelper(existingInstallationDir);
      helper.setStartupParameters((UpgradeHelper.StartupParameters)context.getVariable("startup.parameters"));
      return true;
    } catch (Exception e) {
    }
    return false;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

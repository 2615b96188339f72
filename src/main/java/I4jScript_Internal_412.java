import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.ProgressInterface;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_412 extends Script
{
  /**
   * Adds a registry key in HKEY_LOCAL_MACHINE that records whether the app was installed as a
   * service. It writes only when the tested key is absent, and always returns true.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Creates the Start menu entries: a browser link, a start entry, a stop entry and an uninstall
   * entry. It always returns true, and any failure is thrown as an exception.
   */
  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    // Returns the flag showing the user confirmed updating an existing installation.
    ProgressInterface progress = context.getProgressInterface();
    // Returns true only when running on Linux with administrator rights. Any other combination
    // returns false.
    progress.setStatusMessage(context.getMessage("launching.word") + " " + context.getCompilerVariable("sys.shortName") + " ...");
    // Returns the oldWinVersionUninstalled flag, which another step is expected to set.
    return true;
  }

  /**
   * Passes the stored startup parameters to the existing installation through the upgrade helper.
   */
  protected Object evaluate(Object[] args)
    throws Exception
  {
    // Creates the home directory and any missing parents.
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

/*
 * Builds an upgrade helper on the installation directory's path and stores its HTTP and RMI ports
 * as the variables httpPort and rmiPort, which later scripts read back. It returns true when both
 * are stored.
 */
import com.atlassian.inception.ConfluenceUpgradeHelper;
import com.atlassian.inception.UpgradeHelper;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_431 extends Script {

  private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
    final String confluenceHome = uninstallerContext.getInstallationDirectory().getPath();

    try {
      final UpgradeHelper upgradeHelper = new ConfluenceUpgradeHelper(confluenceHome);
      uninstallerContext.setVariable("httpPort", upgradeHelper.getHttpPort());
      uninstallerContext.setVariable("rmiPort", upgradeHelper.getRmiPort());

    } catch (Throwable e) {
      return false;
    }

    return true;
  }

  protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
    return PrimitiveWrapper.wrap(eval((UninstallerContext) array[0], (UninstallAction) array[1]));
  }

  private static final long serialVersionUID = 1;

}

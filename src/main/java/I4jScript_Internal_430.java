/*
 * Uninstaller check that lets an administrator continue at once and otherwise asks the user in a
 * Yes/No warning dialog. The boolean it returns, true to continue, is wrapped by evaluate for the
 * runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JOptionPane;

public class I4jScript_Internal_430 extends Script {

  private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
    // Without admin rights, ask the user whether to continue the uninstall anyway.
    boolean isAdminUser = Util.isAdminUser();
    if (isAdminUser) {
      return true;
    }

    // The button labels come from the uninstaller's message bundle. Yes is listed first, so
    // choosing it gives index zero.
    int res = Util.showOptionDialog(uninstallerContext.getMessage("error.no.admin.rights.uninstall"),
        new String[]{uninstallerContext.getMessage("message.button.yes"), uninstallerContext.getMessage("message.button.no")},
        JOptionPane.WARNING_MESSAGE);
    // Any other index, including 1 for No, falls through to false.
    if (res == 0) {
      return true;
    }
    return false;
  }

  protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
    return PrimitiveWrapper.wrap(eval((UninstallerContext) array[0], (UninstallAction) array[1]));
  }

  private static final long serialVersionUID = 1;

}

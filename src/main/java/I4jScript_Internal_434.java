/*
 * Condition that is true only on Windows and only when confluence.isrunning is true. Each test
 * that fails returns false early.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

// Applies only on Windows while Confluence is running
public class I4jScript_Internal_434 extends Script {

  private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
    // Example: on Linux this returns false whatever the running flag holds.
    if (!Util.isWindows()) {
      return false;
    }

    if (!uninstallerContext.getBooleanVariable("confluence.isrunning")) {
      return false;
    }

    return true;
  }

  protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
    return PrimitiveWrapper.wrap(eval((UninstallerContext) array[0], (UninstallAction) array[1]));
  }

  private static final long serialVersionUID = 1;

}

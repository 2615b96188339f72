/*
 * Condition that is true only on Windows, with confluence.isrunning true and a non-null
 * confluence.pid, the value the kill script acts on. The tests run in that order, and the first
 * one that fails returns false.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_437 extends Script {

  private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
    // Applies only on Windows while Confluence is running and its process was found
    if (!Util.isWindows()) {
      return false;
    }

    if (!uninstallerContext.getBooleanVariable("confluence.isrunning")) {
      return false;
    }

    // This null check matches the kill script, which kills nothing when the PID is null.
    if (null == uninstallerContext.getVariable("confluence.pid")) {
      return false;
    }

    return true;
  }

  protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
    return PrimitiveWrapper.wrap(eval((UninstallerContext) array[0], (UninstallAction) array[1]));
  }

  private static final long serialVersionUID = 1;

}

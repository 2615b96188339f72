/*
 * Waits ten seconds, then asks WindowsShutdownForcer to kill the process whose ID is stored in
 * confluence.pid, if one is set. It returns true when it finishes, including when no PID is set,
 * and false after logging any exception.
 */
import com.atlassian.inception.shutdown.WindowsShutdownForcer;
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_436 extends Script {

  private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
    try {
      // 10000 milliseconds is ten seconds. An interrupt during the wait is caught below and
      // returns false.
      Thread.sleep(10000);
      String pid = (String) uninstallerContext.getVariable("confluence.pid");
      if (null != pid) {
        WindowsShutdownForcer windowsShutdownForcer = new WindowsShutdownForcer();
        windowsShutdownForcer.killProcessByPid(pid);
      }
    } catch (Exception e) {
      Util.logError(e, e.getMessage());
      return false;
    }

    return true;
  }

  protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
    return PrimitiveWrapper.wrap(eval((UninstallerContext) array[0], (UninstallAction) array[1]));
  }

  private static final long serialVersionUID = 1;

}

/*
 * Passes the stored httpPort, narrowed from Long to int, to WindowsPortToPid and returns its
 * getPid result, wrapped for the runtime. On any exception it logs the error and returns null.
 */
import com.atlassian.inception.shutdown.WindowsPortToPid;
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_433 extends Script {

  private Object eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
    try {
      // If httpPort was never set, unboxing throws a NullPointerException, which the catch below
      // logs before null is returned.
      int httpPort = (int) ((Long) uninstallerContext.getVariable("httpPort")).longValue();
      return new WindowsPortToPid(httpPort).getPid();
    } catch (Exception e) {
      Util.logError(e, e.getMessage());
    }

    return null;
  }

  protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
    return PrimitiveWrapper.wrap(eval((UninstallerContext) array[0], (UninstallAction) array[1]));
  }

  private static final long serialVersionUID = 1;

}

/*
 * Waits fifteen seconds, then checks once whether the server answers on the port held in rmiPort.
 * It stores the inverted outcome in app.launch.error and returns the outcome itself.
 */
import com.atlassian.inception.TomcatChecker;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_416 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    // rmiPort must hold a Long, or this line throws. The narrowing cast keeps only the low 32
    // bits.
    int rmiPort = (int)((Long)context.getVariable("rmiPort")).longValue();

    // This fixed delay blocks the calling thread; there is a single check afterwards and no retry.
    Thread.sleep(15000L);
    boolean result = TomcatChecker.isTomcatRunning(rmiPort);

    context.setVariable("app.launch.error", !result);
    return result;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

/*
 * Looks up whether the server is running from the rmiPort variable and stores the answer as
 * confluence.isrunning, which the Windows-only conditions test later. It returns true whenever it
 * completes. rmiPort must already hold a Long, as the port-reading script stores it, or the cast
 * or unboxing throws.
 */
import com.atlassian.inception.TomcatChecker;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_432 extends Script {

  private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction) throws Exception {
    // Is Confluence currently running?
    boolean tomcatRunning = TomcatChecker.isTomcatRunning((int) ((Long) uninstallerContext.getVariable("rmiPort")).longValue());
    uninstallerContext.setVariable("confluence.isrunning", tomcatRunning);

    return true;
  }

  protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
    return PrimitiveWrapper.wrap(eval((UninstallerContext) array[0], (UninstallAction) array[1]));
  }

  private static final long serialVersionUID = 1;

}

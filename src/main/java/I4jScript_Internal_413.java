/*
 * Condition for the non-service case on Windows. The Windows check runs first, so
 * app.install.service is read only on Windows. The context and action come from args[0] and
 * args[1].
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_413 extends Script
{
  private static final long serialVersionUID = 1L;

  /**
   * True on Windows when the app is not installed as a service.
   */
  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    if(Util.isWindows() && !context.getBooleanVariable("app.install.service"))
      return true;
    return false;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

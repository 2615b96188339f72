/*
 * Condition that is true only when the installer runs on Linux with administrator rights; both
 * checks come from install4j's Util, and the context argument is never read.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_402 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context) throws Exception
  {
    if(Util.isLinux() && Util.isAdminUser())
      return true;
    return false;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
  }
}

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Writes install.reg into the installation directory.
 */
public class I4jScript_Internal_413 extends Script
{
  /**
   * Form component script. It returns true on Windows for a confirmed update when isPostConf40 is
   * false.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Form component script. It returns true on Windows for a confirmed update when isPostConf40 is
   * set and anyModz is set.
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

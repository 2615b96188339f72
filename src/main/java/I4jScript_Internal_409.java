/*
 * Makes sure the directory named by app.confHome exists, creating any missing parent directories,
 * and reports whether it is there afterwards.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_409 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    // A relative path resolves against the installer process's working directory, not the
    // installation directory, because java.io.File resolves it that way.
    File confHomeDir = new File((String)context.getVariable("app.confHome"));
    // A directory that already exists counts as created. A null variable throws an exception.
    return confHomeDir.mkdirs() || confHomeDir.isDirectory();
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

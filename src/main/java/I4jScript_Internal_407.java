/*
 * Per-file condition that is true when the file's name contains the literal substring. Only the
 * last path component is tested, and String.contains is case-sensitive. evaluate also unboxes
 * args[3], the update flag, which eval ignores.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_407 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action, File file, boolean isUpdate) throws Exception
  {
    return file.getName().contains("mysql-connector-java");
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1], (File)args[2], ((Boolean)args[3]).booleanValue()));
  }
}

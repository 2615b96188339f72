/*
 * Writes an install.reg file into the installation directory through a helper, after first
 * registering that file with the context so the uninstaller removes it.
 */
import com.atlassian.inception.modz.ModificationHelper;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_419 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    String fileName = "install.reg";
    String installDirPath = (String)context.getVariable("sys.installationDir");
    // Because registration comes before writing, the file is already listed for removal even if
    // the write below throws.
    context.registerUninstallFile(new File(installDirPath, fileName));
    // isPostConf40 selects the helper variant. The target path joins the directory and file name
    // with a forward slash, so /opt/app gives /opt/app/install.reg.
    ModificationHelper mh = ModificationHelper.createConfluenceHelper(installDirPath, context.getBooleanVariable("isPostConf40"));
    mh.writeInstallerRegistry(installDirPath + "/" + fileName, installDirPath);
    return true;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

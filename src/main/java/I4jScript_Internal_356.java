/*
 * Chooses the relative path of the script that stops the existing installation, using .bat on
 * Windows and .sh elsewhere. It prefers bin/stop-confluence and falls back to bin/shutdown when
 * that file is absent under existingInstallationDir. evaluate wraps the returned path string.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_356 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private java.lang.Object eval(InstallerContext context, InstallAction _action) throws Exception{
              
          String installDir       = (String)context.getVariable("existingInstallationDir");                
          
          String scriptName       = "bin/stop-confluence." + (Util.isWindows()?"bat":"sh");
          
          // Only the first name is checked on disk. For example, on Linux without
          // bin/stop-confluence.sh the result is bin/shutdown.sh, whether or not that file exists.
          if (!new File(installDir, scriptName).exists()) {
              scriptName = "bin/shutdown." +(Util.isWindows()?"bat":"sh");
          }
          return scriptName;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

/*
 * Deletes a registry key under HKEY_LOCAL_MACHINE if it exists. The key is built from the compiler
 * variable sys.shortName and the installer variable installationID. evaluate casts the context and
 * action, runs eval and returns null.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_396 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private void eval(InstallerContext context, InstallAction _action) throws Exception{
        String installationID = (String)context.getVariable("installationID");
        String shortName      =  context.getCompilerVariable("sys.shortName");
        // For shortName app and installationID 42, the path is SOFTWARE, the fixed vendor segment,
        // app and 42, joined by single backslashes. Each doubled backslash in the literal is a
        // Java escape for one backslash.
        String softwareKey = "SOFTWARE\\Atlassian\\"+shortName+"\\"+installationID;
        // The existence check means deleteKey is called only for a key that is present; when the
        // key is absent, eval does nothing.
        if(WinRegistry.keyExists(RegistryRoot.HKEY_LOCAL_MACHINE, softwareKey)){
            
            WinRegistry.deleteKey(RegistryRoot.HKEY_LOCAL_MACHINE,softwareKey , false);
            
        }
    }
    
    protected Object evaluate(Object[] arguments) throws Exception  {
        eval((InstallerContext)arguments[0], (InstallAction) arguments[1]);
        return null;
    }
}

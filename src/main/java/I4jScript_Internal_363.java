/*
 * Makes sure linuxAccountName is filled in. When the variable is null or empty, it reads the owner
 * of existingInstallationDir through UnixFileSystem and stores that user name in linuxAccountName.
 * It returns true when it filled the name in and false when a name was already present.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.unix.UnixFileSystem;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_363 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private java.lang.Object eval(InstallerContext context, InstallAction _action) throws Exception{

       String user = (String)context.getVariable("linuxAccountName");
          
       // Both null and the empty string count as unset; a name made only of spaces counts as set
       // and is kept.
       boolean usernameEmpty = (user==null || "".equals(user));
       
       if(usernameEmpty){
          String installDir = (String)context.getVariable("existingInstallationDir"); 
          File installDirectory      = new File(installDir);
          UnixFileSystem.FileInformation fileInfo = UnixFileSystem.getFileInformation(installDirectory);
          
          //extract user from string like this user:group:perms
          String ownerInfo      = fileInfo.getOwnerInfo();
          
          // The part before the first colon is taken, so an owner string of svc:staff:rwx stores
          // svc. A string with no colon is used whole.
          String username = ownerInfo.split(":")[0];
          context.setVariable("linuxAccountName", username);  
          
       }
        // The flag reports the state before the assignment, not whether an owner was found.
        return usernameEmpty;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

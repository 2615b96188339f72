/*
 * Prepares an express install. It first fills any unset home directory, HTTP and RMI ports and
 * service flag with defaults. It then looks for conflicts: an existing installation or home
 * directory, an existing Windows program group, and ports that are in use. Each conflict sets its
 * own express.* flag, which screen conditions read later, and appends a localized message. If any
 * message was added, one warning shows them all. eval always returns true, so conflicts warn but
 * never stop the action.
 */
import com.atlassian.inception.ConfluenceValidator;
import com.atlassian.inception.PortChecker;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.net.InetAddress;

public class I4jScript_Internal_310 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
        if (context.getVariable("app.confHome") == null) {
            context.setVariable("app.confHome", (String) context.getVariable("app.defaultHome"));
        }

        // The path is built with a backslash; it is used only under the Windows check below.
        String defaultProgramsDir = (String) context.getVariable("sys.programsDir") + "\\" + context.getCompilerVariable("sys.shortName");

        if (context.getVariable("httpPort") == null) {
            context.setVariable("httpPort", Long.parseLong(context.getCompilerVariable("app.httpPort")));
        }

        if (context.getVariable("rmiPort") == null) {
            context.setVariable("rmiPort", Long.parseLong(context.getCompilerVariable("app.rmiPort")));
        } 

        // The service install defaults to on only when the user has full admin rights.
        if (context.getVariable("app.install.service") == null) {
            context.setVariable("app.install.service", Util.hasFullAdminRights());
        }

        File installDir = context.getInstallationDirectory();
        ConfluenceValidator validator = new ConfluenceValidator(installDir);
        
        // Starts empty, so the warning below appears only when some check appended text.
        String conflictMessages = "";

        // flag a conflict with an existing installation directory
        if (validator.isExistingInstallationDirectory()) {
            context.setVariable("express.installdir.conflict", true);
            conflictMessages = context.getMessage("express.installdir.conflict");
        }

        String homeDir = (String) context.getVariable("app.confHome");

        if (validator.isExistingHomeDirectory(homeDir)) {
            context.setVariable("express.homedir.notempty", true);
            conflictMessages += context.getMessage("express.homedir.notempty");
        }

        // check the existing Program Group conflicts on Windows
        if (Util.isWindows() && new File(defaultProgramsDir).exists()) {
            context.setVariable("express.programgroup.conflict", true);
            conflictMessages += context.getMessage("express.programgroup.conflict");                    
        }
                
        // determine if the installer ports are currently in use on the host
        int portNumber = Integer.valueOf(context.getCompilerVariable("app.httpPort"));
        int controlPort = Integer.valueOf(context.getCompilerVariable("app.rmiPort"));

        PortChecker portChecker = new PortChecker(portNumber);
        PortChecker controlPortChecker = new PortChecker(controlPort);

        // A false result from canConnect is treated as a conflict on the HTTP port.
        if (!portChecker.canConnect(null)) {
            context.setVariable("express.port.conflict", true);
            conflictMessages += context.getMessage("express.httpport.conflict");
        }

        InetAddress localhostAddress = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        if (!controlPortChecker.canConnect(null) ||
            !controlPortChecker.canConnect(localhostAddress)) {
            context.setVariable("express.port.conflict", true);
            conflictMessages += context.getMessage("express.rmiport.conflict");
        }

        if (!conflictMessages.isEmpty()) {
            Util.showWarningMessage(context.getMessage("express.conflict.warning") + conflictMessages);
        }

        return true;
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0],
            (InstallAction)arguments[1]
        ));
    }

}

/*
 * Reads settings from an existing installation before an upgrade and stores them as installer
 * variables. These are the home directory, backup zip paths for the home and installation
 * directories, both ports, the installation id, startup parameters and the service flag. It
 * returns false if the helper throws anything. When the home directory lies under the installation
 * directory, it shows an error and ends the installer.
 */
import com.atlassian.inception.ConfluenceUpgradeHelper;
import com.atlassian.inception.InstallerUtils;
import com.atlassian.inception.UpgradeHelper;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class I4jScript_Internal_308 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
        String installationDir = (String) context.getVariable("existingInstallationDir");
        String homeDir = null;

        File installDir = new File(installationDir);

        // The installation directory is set before the helper is used, so it is in place even if
        // the helper then fails.
        context.setInstallationDirectory(installDir);

        try {
            UpgradeHelper upgradeUtil = new ConfluenceUpgradeHelper(installationDir);
            File home = upgradeUtil.getHomeDir();

            homeDir = home.getPath();
            context.setVariable("app.confHome", homeDir);

            // Backup names join today's date, the folder name and the existing version. For
            // example, a home named data at version 5.1 gives <yyyy_MM_dd>-data-5.1-back.zip
            // beside the home folder.
            String datePrefix = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
            String backupName = datePrefix + "-" + home.getName() + "-" +
                    upgradeUtil.getExistingInstallationVersion() + "-back.zip";
            context.setVariable("app.backup.confHome", new File(home.getParentFile(), backupName).getPath());
            
            String backupInstallName = datePrefix + "-" + installDir.getName() + "-" +
                    upgradeUtil.getExistingInstallationVersion() + "-back.zip";
            context.setVariable("backup.installationDir", new File(installDir.getParentFile(), backupInstallName).getPath());

            // A port the helper cannot supply falls back to the compiler variable app.httpPort.
            // The RMI port has no such fallback here.
            Long port = upgradeUtil.getHttpPort();
            if (port == null) {
                port = Long.parseLong(context.getCompilerVariable("app.httpPort"));
            }
            context.setVariable("httpPort", port);
            context.setVariable("rmiPort", upgradeUtil.getRmiPort());
            context.setVariable("installationID", upgradeUtil.getInstallationId());
            context.setVariable("startup.parameters", upgradeUtil.getStartupParameters());
            context.setVariable("app.install.service", upgradeUtil.isInstalledAsService((String) context.getVariable("sys.programGroupName")));
        } catch (Throwable t) {
            Util.log(t);
            return false;
        }

        // This is reached only after the helper succeeded, so homeDir is set here. eval returns
        // true after finish(0).
        if (InstallerUtils.isSubDir(installationDir, homeDir)) {
            Util.showErrorMessage(context.getMessage("error.home.dir.under.install.dir.cannot.upgrade"));
            context.finish(0); // exit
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

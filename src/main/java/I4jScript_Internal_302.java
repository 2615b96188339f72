/*
 * Validates an upgrade of an existing installation and returns false to reject it. When
 * sys.confirmedUpdateInstallationString does not parse as true, it stores false in
 * sys.confirmedUpdateInstallation and accepts at once. Otherwise it checks these in turn:
 * existingInstallationDir exists, a file can be created in it, the upgrade helper recognises it
 * and finds a home directory, and the installed version is neither newer than sys.version nor
 * older than 3.5. Each rejection shows a localized error and, in console mode, ends the installer.
 */
import com.atlassian.inception.ConfluenceUpgradeHelper;
import com.atlassian.inception.UpgradeHelper;
import com.atlassian.inception.VersionStringComparator;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_302 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
        try {
            // Boolean.parseBoolean gives true only for "true" in any case. A null or any other
            // text gives false, which means a fresh install.
            boolean updateInstall = Boolean.parseBoolean((String) context.getVariable("sys.confirmedUpdateInstallationString"));
            context.setVariable("sys.confirmedUpdateInstallation", updateInstall);
            if (!updateInstall) {
                return true;
            }
        
            String installationDir = (String) context.getVariable("existingInstallationDir");
        
            if (!new File(installationDir).exists()) {
                Util.showErrorMessage(context.getMessage("error.directory.notfound"));
                if (context.isConsole()) {
                    context.finish(0);
                }
        
                return false;
            }

            try
            {
                // Write access is probed by creating a marker file. An exception here is reported
                // as insufficient permissions.
                new File(installationDir+"/testsufficientconfuserpermission.txt").createNewFile();
            }
            catch(Exception e)
            {
                Util.showErrorMessage(context.getMessage("error.insufficient.permissions"));
                if (context.isConsole()) {
                    System.exit(0);
                }
                return false;
            }

            // The marker is deleted only after the probe succeeds.
            new File(installationDir+"/testsufficientconfuserpermission.txt").delete();
    
            // The installation directory is set before the remaining checks, so it stays set even
            // when one of them rejects the upgrade.
            context.setInstallationDirectory(new File(installationDir));
        
            UpgradeHelper upgradeUtil = new ConfluenceUpgradeHelper(installationDir);
            if (!upgradeUtil.isPotentialInstallationDir()) {
                Util.showErrorMessage(context.getMessage("error.invalid.installation.upgrade.dir"));
                if (context.isConsole()) {
                    context.finish(0);
                }
        
                return false;
            }
        
            if (!upgradeUtil.isHomeDirDefined()) {
                Util.showErrorMessage(context.getMessage("error.unable.to.locate.home"));
                if (context.isConsole()) {
                    context.finish(0);
                }
        
                return false;
            }
        
            VersionStringComparator comparator = new VersionStringComparator();
            String existingVersion = upgradeUtil.getExistingInstallationVersion();
            // Under the Comparator contract, c above zero means the existing version sorts after
            // sys.version. For example, an existing 5.2 against 5.1 would be a downgrade.
            int c = comparator.compare(existingVersion, (String) context.getVariable("sys.version"));
            // isPostConf40 is stored before the version checks, so it is set even when the upgrade
            // is refused.
            context.setVariable("isPostConf40", comparator.compare(existingVersion, "4.0-SNAPSHOT") >= 0);
            if (c > 0) {
                Util.showErrorMessage(context.getMessage("error.cannot.downgrade"));
                if (context.isConsole()) {
                    context.finish(0);
                }
        
                return false;
            } else if (comparator.compare(existingVersion, "3.5") < 0) {
                Util.showErrorMessage(context.getMessage("error.cannot.upgrade"));
                if (context.isConsole()) {
                    Util.showErrorMessage(context.getMessage("error.cannot.upgrade.docs", new Object[]{ context.getCompilerVariable("docs.version") }));
                    context.finish(0);
                }
        
                return false;
            }
        } catch (Exception e) {
            Util.log(e);
    
            Util.showErrorMessage(context.getMessage("error.unknown.upgrade.problem"));
            if (context.isConsole()) {
                context.finish(0);
            }
    
            return false;
        }
    
        return true;
    }


    /**
     * The boolean is wrapped because evaluate must return an Object.
     */
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0],
            (InstallerScreen)arguments[1],
            (FormEnvironment)arguments[2]
        ));
    }

}

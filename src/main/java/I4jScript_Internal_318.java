/*
 * Validates the chosen installation directory on a screen. It returns false with a localized error
 * when the directory is an existing installation or its path is too long.
 */
import com.atlassian.inception.ConfluenceValidator;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_318 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // Check if the installation dir is invalid:
        File installDir = context.getInstallationDirectory();
        ConfluenceValidator validator = new ConfluenceValidator(installDir);
        // The existing-installation check runs first, so a too-long path is reported only for a
        // directory that passed it.
        if (validator.isExistingInstallationDirectory()) {
            Util.showErrorMessage(context.getMessage("error.invalid.installation.dir"));
            return false;
        }

        // Check if the path length conflict exists
        if (validator.isInstallationDirPathTooLong()) {
            Util.showErrorMessage(context.getMessage("error.path.too.long"));
            return false;
        }

        // Returning true lets the screen proceed only when both validator checks pass.
        return true;
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0],
            (InstallerScreen)arguments[1]
        ));
    }

}

/*
 * Rejects a home directory in app.confHome that lies under the chosen installation directory,
 * showing a localized error.
 */
import com.atlassian.inception.InstallerUtils;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_320 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // The installation path is made absolute; app.confHome is passed exactly as stored. A true
        // result from isSubDir blocks the screen from proceeding.
        if (InstallerUtils.isSubDir(context.getInstallationDirectory().getAbsolutePath(), (String) context.getVariable("app.confHome"))) {
            Util.showErrorMessage(context.getMessage("error.home.dir.under.install.dir"));
            return false;
        }

        return true;
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0],
            (InstallerScreen)arguments[1]
        ));
    }

}

/*
 * Screen condition that decides whether the home-directory screen is needed. It skips the screen
 * only in express mode when the default home neither lies under the installation directory nor was
 * flagged as not empty.
 */
import com.atlassian.inception.InstallerUtils;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_319 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // A default home under the installation directory always yields true, even in express
        // mode, so a different home can be chosen.
        if (InstallerUtils.isSubDir(context.getInstallationDirectory().getAbsolutePath(), (String) context.getVariable("app.defaultHome"))) {
            return true;
        } else if (context.getBooleanVariable("express.install") && !context.getBooleanVariable("express.homedir.notempty")) {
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

/*
 * Changes the wizard's Next button text when the screen is shown. It reads only admin rights and
 * the express.install flag.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_324 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Relabels Next as Install when express is chosen or the user lacks full admin rights;
     * otherwise the default label stays.
     */
    private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
        boolean labelNextAsInstall;

        // A user without full admin rights gets the Install label even in a typical install.
        if (!Util.hasFullAdminRights() || context.getBooleanVariable("express.install")) { 
            labelNextAsInstall = true;
        } else {
            labelNextAsInstall = false;
        }

        if (labelNextAsInstall) {
            // The text is a literal, not taken from context.getMessage like the messages in the
            // other scripts.
            context.getWizardContext().setNextButtonText("Install");
        }
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        eval(
            (InstallerContext)arguments[0],
            (InstallerScreen)arguments[1],
            (FormEnvironment)arguments[2]
        );
        return null;
    }

}

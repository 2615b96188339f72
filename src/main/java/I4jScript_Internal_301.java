/*
 * Preselects one of three install-mode radio buttons on a form: upgrade when the directory in
 * sys.installationDir already exists on disk, otherwise express or typical according to the
 * express.install variable. The installer calls evaluate with the context, screen and form
 * environment, and eval unpacks them.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;

import javax.swing.JRadioButton;

public class I4jScript_Internal_301 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
        File installDir = new File((String) context.getVariable("sys.installationDir"));

        boolean expressInstall;

        // An unset express.install counts as express, so express is the default on the first
        // visit.
        if (context.getVariable("express.install") == null) {
            expressInstall = true;
        } else {
            expressInstall = context.getBooleanVariable("express.install");
        }

        // Each button is the configuration object of a form component found by id. Every branch
        // below sets all three buttons, so exactly one ends up selected.
        JRadioButton expressRadio = (JRadioButton) formEnvironment.getFormComponentById("69788").getConfigurationObject();
        JRadioButton typicalRadio = (JRadioButton) formEnvironment.getFormComponentById("66886").getConfigurationObject();
        JRadioButton upgradeRadio = (JRadioButton) formEnvironment.getFormComponentById("66887").getConfigurationObject();

        // An existing directory overrides any saved express choice and selects upgrade.
        if (installDir.exists()) {
            upgradeRadio.setSelected(true);
            expressRadio.setSelected(false);
            typicalRadio.setSelected(false);

        } else {
            if (expressInstall) {
                expressRadio.setSelected(true);
                typicalRadio.setSelected(false);
                upgradeRadio.setSelected(false);
                // Writing the value back turns the null default into an explicit true for the
                // later scripts that read express.install.
                context.setVariable("express.install", true);
            } else {
                typicalRadio.setSelected(true);
                expressRadio.setSelected(false);
                upgradeRadio.setSelected(false);
            }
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

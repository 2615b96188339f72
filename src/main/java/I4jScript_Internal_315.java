/*
 * Condition that is true only when the directory in sys.installationDir already exists and express
 * mode is off.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_315 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormEnvironment formEnvironment) throws Exception {
        File installDir = new File((String) context.getVariable("sys.installationDir"));

        // For example, an existing directory with express.install true gives false. A directory
        // that does not exist gives false in either mode.
        if (installDir.exists() && !context.getBooleanVariable("express.install")) {
            return true;
        }
        return false;
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0],
            (FormEnvironment)arguments[1]
        ));
    }

}

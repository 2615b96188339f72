/*
 * Rejects a program group whose directory already exists, showing a localized error and returning
 * false.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_322 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        String defaultProgramGroupDir = (String) context.getVariable("sys.programGroupDir");
        // The path comes from sys.programGroupDir and is tested as given. An existing folder
        // blocks the screen from proceeding.
        if (new File(defaultProgramGroupDir).exists()) {
            Util.showErrorMessage(context.getMessage("error.invalid.program.group"));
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

/*
 * Screen condition for choosing a program group: true only on Windows, for a fresh install, and
 * not in an express install without a program-group conflict.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_321 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // Any one of these makes the result false. For example, a fresh express install on Windows
        // gives true only when 310 set express.programgroup.conflict.
        if (!Util.isWindows() ||
             context.getBooleanVariable("sys.confirmedUpdateInstallation") ||
             (context.getBooleanVariable("express.install") && !context.getBooleanVariable("express.programgroup.conflict"))) {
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

/*
 * Screen condition for the ports screen: false only in express mode when no port conflict was
 * flagged.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_323 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // 310 sets express.port.conflict for a busy HTTP or RMI port, which brings the screen back
        // in express mode.
        if (context.getBooleanVariable("express.install") && !context.getBooleanVariable("express.port.conflict")) {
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

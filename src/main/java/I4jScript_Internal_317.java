import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Screen condition that is true unless express mode runs without an installation-directory
 * conflict.
 */
public class I4jScript_Internal_317 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // Express mode normally skips the screen. The conflict flag that 310 sets brings it back
        // so the user can choose another directory.
        if (!context.getBooleanVariable("express.install") ||
             context.getBooleanVariable("express.installdir.conflict")) {
            return true;
        }
        return false;
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0],
            (InstallerScreen)arguments[1]
        ));
    }

}

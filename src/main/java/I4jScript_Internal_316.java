/*
 * Condition that returns the negation of sys.confirmedUpdateInstallation: true for a fresh
 * install, false for a confirmed upgrade.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_316 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        // 302 writes this variable from the parsed confirmation string.
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0]
        ));
    }

}

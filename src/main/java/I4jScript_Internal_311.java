/*
 * Condition that returns the express.install flag as its result, true only in express mode.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_311 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
        // The flag is set by the selection scripts 312, 313 and 314 and by the preselection in
        // 301.
        return context.getBooleanVariable("express.install");
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (InstallerContext)arguments[0],
            (InstallAction)arguments[1]
        ));
    }

}

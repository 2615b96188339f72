/*
 * Condition that returns true only when the installer runs on Windows and the variable
 * confluence.isrunning is true. evaluate wraps the boolean for the install4j runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_354 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
        // Because && short-circuits, the variable is never read on other platforms.
        if(Util.isWindows() && context.getBooleanVariable("confluence.isrunning") ) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

/*
 * Condition script whose result depends on Util.isLinux and the installer variable
 * app.install.service. eval ignores its action argument, and evaluate wraps the boolean for the
 * install4j runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

//if is Linux and app.install.service is true
public class I4jScript_Internal_393 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
        // The && short-circuits, so on other platforms the variable is not read and the result is
        // false whatever its value.
        if(Util.isLinux() && context.getBooleanVariable("app.install.service"))
        {
            return true;
        }
        else return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

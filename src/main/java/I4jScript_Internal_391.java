/*
 * Condition script for the install4j runtime. evaluate casts the context and action, eval ignores
 * both and relies only on Util's platform and privilege checks, and the boolean is wrapped by
 * PrimitiveWrapper.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

//if is Linux and Admin User
public class I4jScript_Internal_391 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
        // Linux is tested first, so isAdminUser is called only on Linux.
        if (Util.isLinux() && Util.isAdminUser()){
            return true;
        }
        else return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

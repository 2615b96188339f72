/*
 * Condition that is true only on Windows when confluence.isrunning is true and a confluence.pid
 * value is stored. Every other combination returns false. evaluate wraps the boolean for the
 * install4j runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_360 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
        if(Util.isWindows() && context.getBooleanVariable("confluence.isrunning") )
        {
            // Only the presence of the value is tested; its type and content are not examined.
            if( context.getVariable("confluence.pid") != null)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

/*
 * Condition script that takes only the installer context. evaluate casts the first argument and
 * wraps eval's boolean for the install4j runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

//if is not Windows and Admin User
public class I4jScript_Internal_361 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context) throws Exception{
        // The OR short-circuits, so isAdminUser is not called on Windows.
        if(Util.isWindows() || !Util.isAdminUser()) return false;
        else return true;

    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0]));
     }
}

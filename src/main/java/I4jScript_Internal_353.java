/*
 * Finds the ID of the process that owns the installer's HTTP port using WindowsPortToPid and
 * returns it. It returns null if anything throws. evaluate wraps the result with PrimitiveWrapper
 * for the runtime.
 */
import com.atlassian.inception.shutdown.WindowsPortToPid;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_353 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private java.lang.Object eval(InstallerContext context, InstallAction _action) throws Exception{
        try
        {
            // httpPort must hold a Long; a missing value or another type throws, and the catch
            // turns that into a logged error and a null result. The int cast keeps only the low 32
            // bits.
            int port = (int)((Long)context.getVariable("httpPort")).longValue();
            return (new WindowsPortToPid(port)).getPid();
        }
            catch(Exception ex)
        {
            Util.logError(ex, ex.getMessage());
            return null;
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

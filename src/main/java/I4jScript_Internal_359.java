/*
 * Waits ten seconds, then kills the process whose ID is stored in confluence.pid using
 * WindowsShutdownForcer. It returns true when no ID is stored or the kill call returns normally.
 * It returns false after logging any exception, including an interrupted sleep.
 */
import com.atlassian.inception.shutdown.WindowsShutdownForcer;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_359 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
        try
        {
            // The 10000 ms pause comes before the ID is read, so every call takes at least ten
            // seconds even when nothing is killed.
            Thread.sleep(10000L);
            // confluence.pid must be a String or absent; another type raises a ClassCastException,
            // which the catch logs.
            String pid = (String)context.getVariable("confluence.pid");
            if(pid != null)
            {
                WindowsShutdownForcer shutdownForcer = new WindowsShutdownForcer();
                shutdownForcer.killProcessByPid(pid);
            }
            return true;
        }
            catch(Exception ex)
        {
            Util.logError(ex, ex.getMessage());
            return false;
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

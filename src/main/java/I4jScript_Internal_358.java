/*
 * Confirms the server has stopped by calling TomcatChecker.isTomcatRunning on the port held in
 * rmiPort. While that check reports running, a warning dialog asks the user to stop it by hand.
 * Choosing continue rechecks; choosing exit makes eval return false. It returns true once the
 * check reports not running.
 */
import com.atlassian.inception.TomcatChecker;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JOptionPane;

public class I4jScript_Internal_358 extends Script
{
    private static final long serialVersionUID = 1L;
        
    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
            // rmiPort must hold a Long; if it is missing or another type, the exception leaves
            // evaluate because nothing here catches it.
            int port = (int)((Long)context.getVariable("rmiPort")).longValue();
        boolean isRunning = TomcatChecker.isTomcatRunning(port);
        
        while (isRunning) {
            String finish = context.getMessage("message.button.exit");
            String cont   = context.getMessage("message.button.continue");
            
            // The array lists continue first and exit second, so index 1 means exit. Swapping the
            // entries would make continue abort the check.
            if (1 == Util.showOptionDialog(
                context.getMessage("shutdown.failed.please.do.it.manually"),
                new String[]{
                    cont, finish
                }, 
                JOptionPane.WARNING_MESSAGE)) {
                return false;
            }
            // The status is rechecked after every continue, so the loop repeats until the check
            // reports stopped or the user picks exit.
            isRunning = TomcatChecker.isTomcatRunning(port);
        }
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

/*
 * Builds the account name from the literal confluence plus accountNameSuffix and stores it in the
 * installer variable linuxAccountName. It returns true whenever it completes.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_390 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private boolean eval(InstallerContext context, InstallAction _action) throws Exception{
        
        int accountNameSuffix = (Integer)context.getVariable("accountNameSuffix");
        // A suffix of 0 adds nothing, so 0 gives confluence and 2 gives confluence2. The variable
        // must hold an Integer; a missing value throws while unboxing.
        String suffix = accountNameSuffix==0?"":Integer.toString(accountNameSuffix);
        
        context.setVariable("linuxAccountName", "confluence" + suffix);
        
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception  {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction) arguments[1]));
     }
}

/*
 * Sets a form's text pane to one of four localized pre-upgrade warnings. The choice depends on two
 * tests: whether the installer variable confluence.isrunning is true, and whether the platform is
 * Windows. The install4j runtime calls evaluate, which casts the four arguments and hands them to
 * eval. Writing the pane text is the script's only effect.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextPane;

public class I4jScript_Internal_352 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private void eval(InstallerContext context, FormComponent _formComponent, FormEnvironment _formEnvironment, JTextPane component) throws Exception{
        if(context.getBooleanVariable("confluence.isrunning")){
            // String.valueOf accepts any stored type and yields the text "null" rather than
            // throwing when httpPort is unset.
            String httpPort = String.valueOf(context.getVariable("httpPort"));
            if(Util.isWindows()){
                // The running-state messages take three arguments: the HTTP port first, then
                // docs.version and sys.fullName.
                component.setText(context.getMessage("warning.pre.upgrade.message.confup.windows", new Object[]{httpPort, context.getCompilerVariable("docs.version"), context.getCompilerVariable("sys.fullName")}));
            }else{
                component.setText(context.getMessage("warning.pre.upgrade.message.confup", new Object[]{httpPort, context.getCompilerVariable("docs.version"), context.getCompilerVariable("sys.fullName")}));       
           }
        }else{
           // No port is passed in this branch, so these messages receive docs.version and
           // sys.fullName as their first two arguments.
           if(Util.isWindows()){
                component.setText(context.getMessage("warning.pre.upgrade.message.confdown.windows", new Object[]{context.getCompilerVariable("docs.version"), context.getCompilerVariable("sys.fullName")}));             
           }else{
                component.setText(context.getMessage("warning.pre.upgrade.message.confdown", new Object[]{context.getCompilerVariable("docs.version"), context.getCompilerVariable("sys.fullName")}));               
            }
        }
        return;
    }
    
    protected Object evaluate(Object[] arguments) throws Exception  {
        eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (JTextPane) arguments[3]);
        return null;
    }
}

/*
 * Sets a form's text pane to a localized pre-upgrade backup warning. On Windows it uses a
 * Windows-specific message key, and elsewhere a generic one. Both messages get a single argument,
 * the compiler variable docs.version.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextPane;

public class I4jScript_Internal_351 extends Script
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("all")
    private void eval(InstallerContext context, FormComponent _formComponent, FormEnvironment _formEnvironment, JTextPane component) throws Exception{
        if(Util.isWindows()){
            component.setText(context.getMessage("warning.pre.upgrade.message.backup.windows", new Object[]{context.getCompilerVariable("docs.version")}));
        }else{
            component.setText(context.getMessage("warning.pre.upgrade.message.backup", new Object[]{context.getCompilerVariable("docs.version")}));         
        }
        return;
    }
    
    protected Object evaluate(Object[] arguments) throws Exception  {
        // The runtime must supply the arguments in this order: context, form component, form
        // environment, text pane. Any other order fails with a ClassCastException, and only the
        // text pane and context are used.
        eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (JTextPane) arguments[3]);
        return null;
    }
}

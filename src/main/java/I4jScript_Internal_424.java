/*
 * Form-component condition that holds only for a confirmed update installation on a non-Windows
 * system where the variable isPostConf40 is false. The runtime calls evaluate, which hands its
 * four arguments to eval and wraps the boolean answer.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextPane;

public class I4jScript_Internal_424 extends Script {

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JTextPane textPane) throws Exception {
        /** <JavaCode> **/
         if (!context.getBooleanVariable("isPostConf40") && context.getBooleanVariable("sys.confirmedUpdateInstallation") && !Util.isWindows()) { 
         return true; }
         else { return false; }
    /** </JavaCode> **/
    }

    protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
        // The array must hold the context, component, form environment and text pane in that
        // order, or a cast throws a ClassCastException.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) array[0], (com.install4j.api.formcomponents.FormComponent) array[1], (com.install4j.api.formcomponents.FormEnvironment) array[2], (javax.swing.JTextPane) array[3]));
    }

    private static final long serialVersionUID = 1L;

}

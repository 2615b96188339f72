/*
 * Form-component condition that holds only for a confirmed update installation on a non-Windows
 * system where the variable serverXml.modz is true. evaluate passes its four arguments to eval and
 * wraps the boolean result for the runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextPane;

public class I4jScript_Internal_425 extends Script {

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JTextPane textPane) throws Exception {
        /** <JavaCode> **/
         if (context.getBooleanVariable("serverXml.modz") && context.getBooleanVariable("sys.confirmedUpdateInstallation") && !Util.isWindows()) {
         // Example: on Linux with both variables true this branch returns true, while the same
         // variable values on Windows give false.
         return true; }
         else { return false; }
    /** </JavaCode> **/
    }

    protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) array[0], (com.install4j.api.formcomponents.FormComponent) array[1], (com.install4j.api.formcomponents.FormEnvironment) array[2], (javax.swing.JTextPane) array[3]));
    }

    private static final long serialVersionUID = 1L;

}

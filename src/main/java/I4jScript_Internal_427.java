/*
 * Form-component condition for a text-area component that is true on any operating system other
 * than Windows. evaluate casts its four arguments, calls eval and wraps the boolean for the
 * runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextArea;

public class I4jScript_Internal_427 extends Script {

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
        /** <JavaCode> **/
         return !Util.isWindows();
    /** </JavaCode> **/
    }

    protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
        // The fourth array element is cast to JTextArea, so passing the text pane that the
        // neighbouring scripts expect would throw a ClassCastException.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) array[0], (com.install4j.api.formcomponents.FormComponent) array[1], (com.install4j.api.formcomponents.FormEnvironment) array[2], (javax.swing.JTextArea) array[3]));
    }

    private static final long serialVersionUID = 1L;

}

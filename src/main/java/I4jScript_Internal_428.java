/*
 * Form-component condition for a check-box component that is true only on Windows, the exact
 * complement of the text-area script before it. evaluate casts its four arguments, calls eval and
 * wraps the boolean for the runtime.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_428 extends Script {

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JCheckBox checkBox) throws Exception {
        /** <JavaCode> **/
         return Util.isWindows();
    /** </JavaCode> **/
    }

    protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
        // The fourth element is cast to JCheckBox, so the runtime must supply a check box in that
        // slot.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) array[0], (com.install4j.api.formcomponents.FormComponent) array[1], (com.install4j.api.formcomponents.FormEnvironment) array[2], (javax.swing.JCheckBox) array[3]));
    }

    private static final long serialVersionUID = 1L;

}

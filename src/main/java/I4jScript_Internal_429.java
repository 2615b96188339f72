/*
 * Condition that takes only the installer context and form environment and is true exactly when
 * the variable sys.confirmedUpdateInstallation is true. evaluate casts the two array entries in
 * that order and wraps the boolean.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_429 extends Script {

    private boolean eval(InstallerContext context, FormEnvironment formEnvironment) throws Exception {
        /** <JavaCode> **/
         return context.getBooleanVariable("sys.confirmedUpdateInstallation");
    /** </JavaCode> **/
    }

    protected java.lang.Object evaluate(java.lang.Object[] array) throws java.lang.Exception {
        // Unlike the form-component scripts, this array carries just two entries.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) array[0], (com.install4j.api.formcomponents.FormEnvironment) array[1]));
    }

    private static final long serialVersionUID = 1L;

}

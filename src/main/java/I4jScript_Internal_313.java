/*
 * Selection handler that sets express.install to false and hides the layout group with id 67120.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_313 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment) throws Exception {
        // False here makes the express-dependent conditions behave as in a typical install.
        context.setVariable("express.install", false);
        // The group stays hidden, unlike in 314, which sets the same flag but shows it.
        formEnvironment.getLayoutGroupById("67120").setVisible(false);
    }


    protected Object evaluate(Object[] arguments) throws Exception {
        eval(
            (InstallerContext)arguments[0],
            (FormComponent)arguments[1],
            (FormEnvironment)arguments[2]
        );
        return null;
    }

}

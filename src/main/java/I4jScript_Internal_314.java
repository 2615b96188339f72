/*
 * Selection handler that sets express.install to false and shows the layout group with id 67120.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_314 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment) throws Exception {
        // The flag value matches 313; the two differ only in the group's visibility.
        context.setVariable("express.install", false);
        // This is the only one of the three selection handlers that makes the group visible.
        formEnvironment.getLayoutGroupById("67120").setVisible(true);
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

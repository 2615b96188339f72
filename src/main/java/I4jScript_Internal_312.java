/*
 * Selection handler for express mode: it sets express.install to true and hides the layout group
 * with id 67120.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_312 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment) throws Exception {
        // Later conditions read this flag to skip screens in express mode unless a conflict was
        // flagged.
        context.setVariable("express.install", true);
        // The same group is hidden by 313 and shown only by 314.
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

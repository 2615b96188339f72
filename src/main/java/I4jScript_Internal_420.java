/*
 * Form-component condition that is true only on Windows when app.install.service reads false. It
 * takes a context, the component, its form environment and a text pane from args[0] to args[3],
 * but reads only the context.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_420 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextPane textPane)
    throws Exception
  {
    if(Util.isWindows() && !context.getBooleanVariable("app.install.service"))
      return true;
    return false;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextPane)args[3]));
  }
}

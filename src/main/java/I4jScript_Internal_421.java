/*
 * Form-component condition that is true only when isPostConf40 reads false, the user confirmed an
 * update, and the installer runs on Windows. Both variables are checked before the platform. The
 * component, environment and text pane arguments are passed in but never used.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_421 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextPane textPane)
    throws Exception
  {
    if(!context.getBooleanVariable("isPostConf40") && context.getBooleanVariable("sys.confirmedUpdateInstallation") && Util.isWindows())
      return true;
    return false;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextPane)args[3]));
  }
}

/*
 * Sets the status line of the installer's progress display from a localized word and the product
 * short name. It changes no installer variables and has no other effect.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.ProgressInterface;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_412 extends Script
{
  private static final long serialVersionUID = 1L;

  /**
   * Shows the launching status message, e.g. "Launching Confluence ...", and always returns true.
   */
  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    ProgressInterface progress = context.getProgressInterface();
    // The message key is looked up in the current installer language, while sys.shortName is fixed
    // at compile time. With word W and short name N, the text reads "W N ...".
    progress.setStatusMessage(context.getMessage("launching.word") + " " + context.getCompilerVariable("sys.shortName") + " ...");
    return true;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

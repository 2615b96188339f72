/**
 * Records once whether the application was installed as a Windows service. It builds a registry
 * path under HKEY_LOCAL_MACHINE from the compile-time short name and the installationID variable.
 * Only when that key is absent does it create the key and write installedAsService as the string
 * "true" or "false". An existing key keeps its values. evaluate unpacks the context and action
 * from args and wraps the result, which is always true.
 */
public class I4jScript_Internal_397 extends com.install4j.runtime.installer.helper.Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
  {
    String installationID = (String)context.getVariable("installationID");
    String shortName = context.getCompilerVariable("sys.shortName");
    // For example, short name N and ID 7 give SOFTWARE\<vendor>\N\7. By Java string concatenation,
    // a null ID becomes the text "null".
    String key = "SOFTWARE\\Atlassian\\" + shortName + "\\" + installationID;

    if (!com.install4j.api.windows.WinRegistry.keyExists(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, key))
    {

        com.install4j.api.windows.WinRegistry.createKey(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, key);

      if (context.getBooleanVariable("app.install.service"))
      {
        com.install4j.api.windows.WinRegistry.setValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, key, "installedAsService", "true");
      }
      else
      {
        com.install4j.api.windows.WinRegistry.setValue(com.install4j.api.windows.RegistryRoot.HKEY_LOCAL_MACHINE, key, "installedAsService", "false");
      }
    }
    return true;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], 
      (com.install4j.api.actions.InstallAction)args[1]));
  }
}

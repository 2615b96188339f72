/*
 * Creates Windows Start menu entries in the program group named by sys.programGroupName, for all
 * users or the current one as sys.programGroupAllUsers says. It always adds a browser shortcut
 * first and an uninstall entry last. Between them it adds a start entry and a stop entry: service
 * batch files when app.install.service is true, bundled-runtime scripts otherwise. Each start and
 * stop label ends with the HTTP port in brackets. Every target and icon is resolved against the
 * installation directory with getDestinationFile.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.WinFileSystem;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_399 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    String programGroupName = (String)context.getVariable("sys.programGroupName");
    boolean isAllUsers = context.getBooleanVariable("sys.programGroupAllUsers");
    // toString accepts any stored type, so a numeric port of 8090 becomes the label suffix "
    // [8090]". A null httpPort variable makes this line throw before any entry is created.
    String httpPort = context.getVariable("httpPort").toString();
    String shortName = context.getCompilerVariable("sys.shortName");
    boolean installedAsService = context.getBooleanVariable("app.install.service");


    WinFileSystem.createStartMenuEntry(programGroupName, context.getMessage("menu.access.conf"), context.getDestinationFile(new File("Launch Confluence in browser.url")), isAllUsers, context.getDestinationFile(new File("Confluence.ico")));

    if (installedAsService) {
      File control = context.getDestinationFile(new File("start_service.bat"));
      File controlIcon = context.getDestinationFile(new File("Confluenceplay.ico"));
      String startService = context.getMessage("menu.start.service");

      // Only the two service entries use this seven-argument overload with null and true; the
      // server entries below use the five-argument form.
      WinFileSystem.createStartMenuEntry(programGroupName, startService + " [" + httpPort + "]", control, isAllUsers, controlIcon, null, true);

      control = context.getDestinationFile(new File("stop_service.bat"));
      controlIcon = context.getDestinationFile(new File("Confluencestop.ico"));
      String stopService = context.getMessage("menu.stop.service");

      WinFileSystem.createStartMenuEntry(programGroupName, stopService + " [" + httpPort + "]", control, isAllUsers, controlIcon, null, true);
    }
    else {
      File control = context.getDestinationFile(new File("startup_bundled_jre.bat"));
      File controlIcon = context.getDestinationFile(new File("Confluenceplay.ico"));
      String startService = context.getMessage("menu.start.server");

      WinFileSystem.createStartMenuEntry(programGroupName, startService + " [" + httpPort + "]", control, isAllUsers, controlIcon);

      control = context.getDestinationFile(new File("shutdown_bundled_jre.bat"));
      controlIcon = context.getDestinationFile(new File("Confluencestop.ico"));
      String stopService = context.getMessage("menu.stop.server");

      WinFileSystem.createStartMenuEntry(programGroupName, stopService + " [" + httpPort + "]", control, isAllUsers, controlIcon);
    }


    File uninstaller = context.getDestinationFile(new File("uninstall.exe"));
    File controlIcon = context.getDestinationFile(new File("Confluenceuninstall.ico"));
    String uninstallEntryName = context.getMessage("menu.uninstall");

    // Unlike the start and stop labels, this label carries no port: it is the uninstall message, a
    // space and the short name.
    WinFileSystem.createStartMenuEntry(programGroupName, uninstallEntryName + " " + shortName, uninstaller, isAllUsers, controlIcon);

    return true;
  }

  protected Object evaluate(Object[] args)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}

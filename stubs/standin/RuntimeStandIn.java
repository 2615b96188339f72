/*
 * Stand-in for the install4j runtime's contexts. Only an installer that the install4j compiler builds
 * can create the real InstallerContext, UninstallerContext and FormEnvironment, and that compiler is
 * not to be had here. This class makes plain ones with only the members the scripts call; the
 * installer variables live in the real runtime's store, InstallerVariables.
 */
package standin;

import com.install4j.api.context.Context;
import com.install4j.api.context.ProgressInterface;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.runtime.installer.InstallerVariables;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.JRadioButton;

public class RuntimeStandIn {
    public final List<File> uninstallFiles = new ArrayList<>();
    public final Map<String, JRadioButton> radioButtons = new TreeMap<>();
    public final Map<String, Boolean> layoutGroups = new TreeMap<>();
    /** The exit code that finish was called with; null while the installer goes on. */
    public Integer finishedWith;
    public String nextButtonText;
    public String statusMessage;

    /** The installer project's compiler variables; a test may point the ports at ones it picks. */
    public final Properties compilerVariables = load("/compiler_variables.properties");
    private final Properties messages = load("/messages_en.properties");

    /** Starts with no installer variables. */
    public RuntimeStandIn() {
        InstallerVariables.clearVariables();
    }

    /** An InstallerContext or UninstallerContext; all of them share the installer variables. */
    public <T extends Context> T context(Class<T> type) {
        return proxy(type, (method, args) -> {
            switch (method.getName()) {
                case "getVariable":
                    return InstallerVariables.getVariable((String) args[0]);
                case "getBooleanVariable":
                    return InstallerVariables.getBooleanVariable((String) args[0]);
                case "setVariable":
                    InstallerVariables.setVariable((String) args[0], args[1]);
                    return null;
                case "getCompilerVariable":
                    return compilerVariables.getProperty((String) args[0]);
                case "getMessage":
                    String message = messages.getProperty((String) args[0]);
                    if (message == null) {
                        throw new MissingResourceException("No message " + args[0], "messages_en", (String) args[0]);
                    }
                    return args.length == 1 ? message : MessageFormat.format(message, (Object[]) args[1]);
                case "getInstallationDirectory":
                    return installationDirectory();
                case "setInstallationDirectory":
                    InstallerVariables.setVariable("sys.installationDir", ((File) args[0]).getPath());
                    return null;
                case "getDestinationFile":
                    return new File(installationDirectory(), args[0].toString());
                case "registerUninstallFile":
                    // Only records the file in uninstallFiles, whereas install4j registers it for
                    // removal by the uninstaller.
                    uninstallFiles.add((File) args[0]);
                    return null;
                case "isConsole":
                    return InstallerUtil.isConsole();
                case "isUnattended":
                    // Always false here, whereas install4j reports whether the installer runs
                    // unattended.
                    return false;
                case "finish":
                    // Records and prints the exit code but does not end the run, unlike install4j,
                    // where finish exits the installer or uninstaller with that code.
                    finishedWith = (Integer) args[0];
                    System.out.println("The installer ends with exit code " + finishedWith);
                    return null;
                case "getWizardContext":
                    return proxy(WizardContext.class, (m, a) -> m.getName().equals("setNextButtonText")
                            ? print("Next button: " + (nextButtonText = (String) a[0])) : unsupported(m));
                case "getProgressInterface":
                    return proxy(ProgressInterface.class, (m, a) -> m.getName().equals("setStatusMessage")
                            ? print("Status: " + (statusMessage = (String) a[0])) : unsupported(m));
                default:
                    return unsupported(method);
            }
        });
    }

    /** The form of a screen: one radio button for each form component id, and its layout groups. */
    public FormEnvironment formEnvironment() {
        return proxy(FormEnvironment.class, (method, args) -> {
            String id = args.length == 1 ? (String) args[0] : null;
            if (method.getName().equals("getFormComponentById")) {
                return proxy(FormComponent.class, (m, a) -> m.getName().equals("getConfigurationObject")
                        ? radioButtons.computeIfAbsent(id, k -> new JRadioButton()) : unsupported(m));
            } else if (method.getName().equals("getLayoutGroupById")) {
                return proxy(LayoutGroup.class, (m, a) -> {
                    if (!m.getName().equals("setVisible")) {
                        return unsupported(m);
                    }
                    layoutGroups.put(id, (Boolean) a[0]);
                    return print("Layout group " + id + (layoutGroups.get(id) ? " shown" : " hidden"));
                });
            }
            return unsupported(method);
        });
    }

    /** The screen, action or form component whose script runs; the scripts call none of its members. */
    public <T> T bean(Class<T> type) {
        return proxy(type, (method, args) -> unsupported(method));
    }

    private File installationDirectory() {
        Object dir = InstallerVariables.getVariable("sys.installationDir");
        return dir == null ? null : new File(dir.toString());
    }

    private interface Handler {
        Object invoke(Method method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Handler handler) {
        return type.cast(Proxy.newProxyInstance(RuntimeStandIn.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName() + " stand-in";
            }
            return handler.invoke(method, args == null ? new Object[0] : args);
        }));
    }

    private static Object print(String line) {
        System.out.println(line);
        return null;
    }

    private static Object unsupported(Method method) {
        // Any member not handled above throws here, where the real install4j contexts and form
        // objects implement it.
        throw new UnsupportedOperationException(method.getName() + " is not part of the stand-in");
    }

    private static Properties load(String resource) {
        Properties properties = new Properties();
        try (InputStream in = RuntimeStandIn.class.getResourceAsStream(resource)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
        return properties;
    }
}

import com.install4j.api.beans.Bean;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.actions.misc.OverwriteStrategy;
import com.install4j.runtime.beans.groups.Group;
import com.install4j.runtime.installer.InstallerVariables;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;

import standin.RuntimeStandIn;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Does the install4j runtime's part: runs scripts in order on one context, each through
 * Script.evaluate(context, bean, extras), in console mode as an installer started with -c.
 *
 * Usage: RunScripts VARFILE [FILE] NNN...
 * VARFILE holds the starting installer variables in install4j's -varfile format; FILE is the file
 * handed to a file filter script (407); NNN are script numbers.
 */
public class RunScripts {
    private final RuntimeStandIn runtime;
    private final File file;
    /** The Swing component handed to the last script that takes one. */
    JComponent component;

    RunScripts(RuntimeStandIn runtime, File file) {
        this.runtime = runtime;
        this.file = file;
    }

    public static void main(String[] args) throws Exception {
        InstallerUtil.setConsole(true);
        RuntimeStandIn runtime = new RuntimeStandIn();
        InstallerVariables.loadResponseFile(new File(args[0]), false, new ArrayList<>(), OverwriteStrategy.ON, false);
        File file = Arrays.stream(args, 1, args.length).filter(arg -> !arg.matches("\\d+")).map(File::new).findFirst().orElse(null);
        RunScripts scripts = new RunScripts(runtime, file);
        for (String number : Arrays.stream(args, 1, args.length).filter(arg -> arg.matches("\\d+")).toArray(String[]::new)) {
            System.out.println("== " + number);
            System.out.println("Result: " + scripts.run(Integer.parseInt(number)));
            if (scripts.component instanceof JTextComponent) {
                System.out.println("Text: " + ((JTextComponent) scripts.component).getText());
            }
            runtime.radioButtons.forEach((id, radio) -> {
                if (radio.isSelected()) {
                    System.out.println("Selected radio button: " + id);
                }
            });
            if (runtime.finishedWith != null) {
                break;
            }
        }
        System.out.println("== Installer variables");
        for (String name : new TreeSet<>(InstallerVariables.getVariableNames())) {
            System.out.println(name + "=" + InstallerVariables.getVariable(name));
        }
    }

    /** Runs one script with the arguments its eval takes, as the runtime hands them in. */
    Object run(int number) throws Exception {
        Script script = (Script) Class.forName("I4jScript_Internal_" + number).getDeclaredConstructor().newInstance();
        Method eval = Arrays.stream(script.getClass().getDeclaredMethods())
                .filter(method -> method.getName().equals("eval")).findFirst().orElseThrow();
        Class<?>[] types = eval.getParameterTypes();
        // A screen, action or form component comes as the bean; a group's script has none in its arguments.
        boolean hasBean = types.length > 1 && Bean.class.isAssignableFrom(types[1]);
        Bean bean = hasBean ? (Bean) runtime.bean(types[1]) : new Group();
        List<Object> extras = new ArrayList<>();
        component = null;
        for (int i = hasBean ? 2 : 1; i < types.length; i++) {
            if (types[i] == FormEnvironment.class) {
                extras.add(runtime.formEnvironment());
            } else if (types[i] == File.class) {
                extras.add(file);
            } else if (types[i] == boolean.class) {
                extras.add(InstallerVariables.getBooleanVariable("sys.confirmedUpdateInstallation"));
            } else {
                component = (JComponent) types[i].getDeclaredConstructor().newInstance();
                extras.add(component);
            }
        }
        return script.evaluate(runtime.context(types[0].asSubclass(Context.class)), bean, extras.toArray());
    }
}

/*
 * Runs numbered uninstaller scripts through RunScripts on a RuntimeStandIn, on Linux in console
 * mode, and checks the boolean each script returns and the installer variables it sets. State
 * passes between the scripts through InstallerVariables, so the second test steps through scripts
 * 431, 432, 434, 437 and 435 in order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.install4j.api.Util;
import com.install4j.runtime.installer.InstallerVariables;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.RuntimeStandIn;

/** The uninstaller's jobs, each through its scripts as the example runs them. */
class UninstallerScriptsTest {
    @TempDir
    Path tmp;
    /**
     * JUnit makes a new instance for each test, so each test starts from a fresh RuntimeStandIn,
     * whose constructor clears every installer variable.
     */
    RunScripts scripts = new RunScripts(new RuntimeStandIn(), null);

    @BeforeAll
    static void consoleMode() {
        assumeTrue(Util.isLinux());
        InstallerUtil.setConsole(true);
    }

    @Test
    void adminGoesOnWithoutBeingAsked() throws Exception {
        assumeTrue(Util.isAdminUser());
        assertEquals(true, scripts.run(430));
    }

    @Test
    void stopARunningServerBeforeUninstalling() throws Exception {
        // Port 0 lets the system pick a free loopback port. That port serves as the RMI port, so
        // something listens on it until the block ends.
        try (ServerSocket control = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            int rmiPort = control.getLocalPort();
            Path dir = InstallerScriptsTest.installation(tmp, "5.0", tmp.resolve("home"), 8123, rmiPort);
            InstallerVariables.setVariable("sys.installationDir", dir.toString());
            assertEquals(true, scripts.run(431));
            assertEquals(8123L, InstallerVariables.getVariable("httpPort"));
            assertEquals((long) rmiPort, InstallerVariables.getVariable("rmiPort"));

            assertEquals(true, scripts.run(432));
            assertEquals(true, InstallerVariables.getVariable("confluence.isrunning"));
        }
        // Once the socket is closed, nothing listens on the RMI port, so script 432 now reports
        // false.
        assertEquals(true, scripts.run(432));
        assertEquals(false, InstallerVariables.getVariable("confluence.isrunning"));

        InstallerVariables.setVariable("confluence.isrunning", true);
        InstallerVariables.setVariable("confluence.pid", "1234");
        assertEquals(false, scripts.run(434));
        assertEquals(false, scripts.run(437));
        assertEquals(true, scripts.run(435));

        InstallerVariables.setVariable("sys.installationDir", tmp.resolve("missing").toString());
        assertEquals(false, scripts.run(431));
    }
}

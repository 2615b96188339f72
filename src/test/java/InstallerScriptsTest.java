/*
 * Tests the installer's jobs by running its scripts, by number, through RunScripts against a
 * RuntimeStandIn. Installer variables link each test's setup, the scripts and the assertions. Each
 * test sets variables with set, runs scripts in the order an installer would, then checks
 * variables, what the runtime object recorded (radio buttons, layout groups, finish value, next
 * button text, status message) or files under a JUnit temporary directory. The installation helper
 * lays out an installation directory the way the upgrade code reads it, and freePort finds ports
 * nothing listens on.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.atlassian.inception.UpgradeHelper;
import com.install4j.api.Util;
import com.install4j.runtime.installer.InstallerVariables;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JTextPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.RuntimeStandIn;

/** The installer's jobs, each through its scripts as the example runs them. */
class InstallerScriptsTest {
    /**
     * JUnit gives each test method its own new directory and deletes it afterwards, so files
     * written by one test never reach another.
     */
    @TempDir
    Path tmp;
    /**
     * Created again before each test, so selections, finish values and messages recorded by one
     * test start empty in the next.
     */
    RuntimeStandIn runtime;
    /**
     * The file argument is null because only the file filter script (407) takes a file, and its
     * test builds its own RunScripts.
     */
    RunScripts scripts;

    @BeforeAll
    static void consoleMode() {
        // Skips the whole class on other systems, since the tests expect bin/setenv.sh, Unix file
        // owners and the Linux-only branches of the scripts.
        assumeTrue(Util.isLinux());
        // Console mode, as RunScripts.main sets it, so the scripts take the same branches as in an
        // installer started with -c.
        InstallerUtil.setConsole(true);
    }

    @BeforeEach
    void newRuntime() {
        runtime = new RuntimeStandIn();
        scripts = new RunScripts(runtime, null);
    }

    static void set(String name, Object value) {
        InstallerVariables.setVariable(name, value);
    }

    static Object get(String name) {
        return InstallerVariables.getVariable(name);
    }

    /** An installation as the installer leaves it, with the server's ports in conf/server.xml. */
    static Path installation(Path dir, String version, Path home, int httpPort, int rmiPort) throws IOException {
        // The AJP connector on 8009 comes first, so getHttpPort must skip it and return httpPort;
        // the Server element's port becomes rmiPort.
        write(dir.resolve("conf/server.xml"), "<Server port=\"" + rmiPort + "\"><Service>"
                + "<Connector port=\"8009\" protocol=\"AJP/1.3\"/><Connector port=\"" + httpPort + "\" protocol=\"HTTP/1.1\"/>"
                + "</Service></Server>");
        // The "#" line is a Properties comment, and "app.install.service$Boolean" is a typed key
        // that getResponseVariable finds by its "app.install.service" prefix.
        write(dir.resolve(".install4j/response.varfile"), "# written by install4j\napp.confHome=" + home
                + "\ninstallationID=abc123\napp.install.service$Boolean=true\nsys.version=" + version + "\n");
        // getStartupParameters reads "512m" and "2048m" from this line: \w+ stops at the space
        // after each value.
        write(dir.resolve("bin/setenv.sh"), "CATALINA_OPTS=\"-Xms512m -Xmx2048m $CATALINA_OPTS\"\nexport CATALINA_OPTS\n");
        // USER_ASSIGNMENT captures confluence1, stopping at the closing quote, so the trailing
        // comment plays no part.
        write(dir.resolve("bin/user.sh"), "CONF_USER=\"confluence1\" # user created by installer\nexport CONF_USER\n");
        return dir;
    }

    static void write(Path file, String content) throws IOException {
        // Creates the missing parent folders, so callers can write nested paths such as
        // conf/server.xml into an empty directory.
        Files.createDirectories(file.getParent());
        Files.writeString(file, content);
    }

    static int freePort() throws IOException {
        // Port 0 asks the system for any free port; the socket closes on return, so the port is
        // free again for the test to use.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    void installTypeScreenPreselectsAndItsHandlersSetExpress() throws Exception {
        set("sys.installationDir", tmp.resolve("new").toString());
        // A new installation directory and no express.install: 301 selects radio button 69788 and
        // sets express.install to true.
        scripts.run(301);
        assertTrue(runtime.radioButtons.get("69788").isSelected());
        assertEquals(true, get("express.install"));

        set("express.install", "false");
        scripts.run(301);
        assertTrue(runtime.radioButtons.get("66886").isSelected());

        set("sys.installationDir", tmp.toString());
        set("express.install", true);
        // With an existing installation directory, 301 selects 66887 and leaves 69788 unselected,
        // even though express.install is true.
        scripts.run(301);
        assertTrue(runtime.radioButtons.get("66887").isSelected());
        assertFalse(runtime.radioButtons.get("69788").isSelected());

        // 312, 314 and 313 run in turn: each sets express.install and shows or hides layout group
        // 67120, and the last call decides the state.
        scripts.run(312);
        assertEquals(true, get("express.install"));
        assertFalse(runtime.layoutGroups.get("67120"));
        scripts.run(314);
        assertEquals(false, get("express.install"));
        assertTrue(runtime.layoutGroups.get("67120"));
        scripts.run(313);
        assertEquals(false, get("express.install"));
        assertFalse(runtime.layoutGroups.get("67120"));
    }

    @Test
    void nextReadsInstallForExpress() throws Exception {
        // Skipped without full admin rights, because 324 is not run without them.
        assumeTrue(Util.hasFullAdminRights());
        set("express.install", false);
        scripts.run(324);
        // The next button keeps its text (null here) unless express.install is true.
        assertNull(runtime.nextButtonText);
        set("express.install", true);
        scripts.run(324);
        assertEquals("Install", runtime.nextButtonText);
    }

    @Test
    void upgradeCheckAcceptsAnExistingInstallation() throws Exception {
        // With no upgrade variables set, 302 still returns true but leaves
        // sys.confirmedUpdateInstallation false.
        assertEquals(true, scripts.run(302));
        assertEquals(false, get("sys.confirmedUpdateInstallation"));

        // Installed version 3.9.1 against 5.8.10; comparing the first parts (3 < 5) is enough to
        // order them.
        Path dir = installation(tmp.resolve("install"), "3.9.1", tmp.resolve("home"), 8090, 8000);
        set("sys.confirmedUpdateInstallationString", "true");
        set("existingInstallationDir", dir.toString());
        set("sys.version", "5.8.10");
        assertEquals(true, scripts.run(302));
        assertEquals(true, get("sys.confirmedUpdateInstallation"));
        // 3.9.1 orders before 4.0, so isPostConf40 is false.
        assertEquals(false, get("isPostConf40"));
        assertEquals(dir.toString(), get("sys.installationDir"));
        // The permission probe file that 302 may write into the installation must be gone once it
        // returns.
        assertFalse(new File(dir.toFile(), "testsufficientconfuserpermission.txt").exists());
        // A null finish value means the installer was not ended.
        assertNull(runtime.finishedWith);
    }

    @Test
    void upgradeCheckRefusesAndEndsTheConsoleInstaller() throws Exception {
        set("sys.confirmedUpdateInstallationString", "true");
        set("sys.version", "5.8.10");
        Path home = tmp.resolve("home");
        Path notInstallation = Files.createDirectories(tmp.resolve("empty"));
        Path noHome = installation(tmp.resolve("nohome"), "5.0", home, 8090, 8000);
        // Overwrites the response file without app.confHome, so this installation has no home
        // directory.
        write(noHome.resolve(".install4j/response.varfile"), "sys.version=5.0\n");
        Path noVersion = installation(tmp.resolve("noversion"), "5.0", home, 8090, 8000);
        // Overwrites the response file without sys.version, so the installed version is unknown.
        write(noVersion.resolve(".install4j/response.varfile"), "app.confHome=" + home + "\n");
        // Each is refused: missing, empty (no conf/server.xml), no home, no version, newer (5.10
        // after 5.8.10, as 10 > 8 numerically) and too old (3.4.9).
        for (Path dir : List.of(tmp.resolve("missing"), notInstallation, noHome, noVersion,
                installation(tmp.resolve("newer"), "5.10", home, 8090, 8000),
                installation(tmp.resolve("old"), "3.4.9", home, 8090, 8000))) {
            // The runtime keeps the last finish value, so it is cleared before each directory.
            runtime.finishedWith = null;
            set("existingInstallationDir", dir.toString());
            assertEquals(false, scripts.run(302), dir.toString());
            // Each refusal ends the console installer with finish value 0.
            assertEquals(0, runtime.finishedWith, dir.toString());
        }
        assertEquals(false, get("isPostConf40"));
    }

    @Test
    void upgradeCarriesOverTheExistingSettings() throws Exception {
        Path home = tmp.resolve("data/home");
        // Home and installation lie in separate folders (data and opt) so the two backup paths
        // differ.
        Path dir = installation(tmp.resolve("opt/install"), "5.0.1", home, 8123, 8124);
        set("existingInstallationDir", dir.toString());
        assertEquals(true, scripts.run(308));

        // The backup names carry today's date, formatted yyyy_MM_dd.
        String date = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        assertEquals(home.toString(), get("app.confHome"));
        // Each backup zip goes into the parent folder of what it backs up:
        // data/<date>-home-5.0.1-back.zip, from folder name "home" and version 5.0.1.
        assertEquals(tmp.resolve("data/" + date + "-home-5.0.1-back.zip").toString(), get("app.backup.confHome"));
        assertEquals(tmp.resolve("opt/" + date + "-install-5.0.1-back.zip").toString(), get("backup.installationDir"));
        // Ports come back as Long: 8123 from the HTTP connector, not 8009 from the AJP one, and
        // 8124 from the Server element.
        assertEquals(8123L, get("httpPort"));
        assertEquals(8124L, get("rmiPort"));
        assertEquals("abc123", get("installationID"));
        assertTrue(get("startup.parameters") instanceof UpgradeHelper.StartupParameters);
        // Read from the typed key app.install.service$Boolean=true and stored as a Boolean.
        assertEquals(true, get("app.install.service"));
        assertNull(runtime.finishedWith);
    }

    @Test
    void upgradeDefaultsAMissingHttpPortAndRefusesHomeUnderInstallation() throws Exception {
        // The home directory lies inside the installation directory.
        Path dir = installation(tmp.resolve("install"), "5.0", tmp.resolve("install/home"), 8123, 8124);
        // Only an AJP connector is left, so getHttpPort returns null.
        write(dir.resolve("conf/server.xml"), "<Server port=\"8124\"><Connector port=\"8009\" protocol=\"AJP/1.3\"/></Server>");
        set("existingInstallationDir", dir.toString());
        assertEquals(true, scripts.run(308));
        // With no HTTP connector, 308 falls back to port 8090.
        assertEquals(8090L, get("httpPort"));
        // The home under the installation ends the installer, even though 308 returned true.
        assertEquals(0, runtime.finishedWith);

        Files.delete(dir.resolve("conf/server.xml"));
        // Without conf/server.xml the directory no longer counts as an installation, and 308
        // returns false.
        assertEquals(false, scripts.run(308));
    }

    @Test
    void expressInstallDefaultsVariablesWhenNothingConflicts() throws Exception {
        // Free ports as the default ports, so no port conflict is found.
        runtime.compilerVariables.setProperty("app.httpPort", String.valueOf(freePort()));
        runtime.compilerVariables.setProperty("app.rmiPort", String.valueOf(freePort()));
        set("sys.installationDir", tmp.resolve("install").toString());
        set("app.defaultHome", tmp.resolve("home").toString());
        set("sys.programsDir", tmp.toString());
        set("httpPort", 9999L);
        set("express.install", true);
        // Express defaults: home from app.defaultHome, httpPort keeps the 9999 already set,
        // rmiPort comes from the compiler variable.
        assertEquals(true, scripts.run(310));
        assertEquals(tmp.resolve("home").toString(), get("app.confHome"));
        assertEquals(9999L, get("httpPort"));
        assertEquals(Long.valueOf(runtime.compilerVariables.getProperty("app.rmiPort")), get("rmiPort"));
        // The service choice follows whether the installer has full admin rights.
        assertEquals(Util.hasFullAdminRights(), get("app.install.service"));
        for (String conflict : List.of("express.installdir.conflict", "express.homedir.notempty", "express.port.conflict")) {
            // Without conflicts the flags stay unset (null), not false.
            assertNull(get(conflict), conflict);
        }
        assertEquals(true, scripts.run(311));
    }

    @Test
    void expressInstallFindsEachConflict() throws Exception {
        // A file in each directory makes both directories non-empty.
        write(tmp.resolve("install/file"), "x");
        write(tmp.resolve("home/file"), "x");
        set("sys.installationDir", tmp.resolve("install").toString());
        set("app.confHome", tmp.resolve("home").toString());
        set("sys.programsDir", tmp.toString());
        // The HTTP port is held on every local address and the control port only on loopback, so
        // both ways of finding a busy port are tested.
        try (ServerSocket http = new ServerSocket(0);
             ServerSocket control = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            runtime.compilerVariables.setProperty("app.httpPort", String.valueOf(http.getLocalPort()));
            runtime.compilerVariables.setProperty("app.rmiPort", String.valueOf(freePort()));
            assertEquals(true, scripts.run(310));
            assertEquals(true, get("express.installdir.conflict"));
            assertEquals(true, get("express.homedir.notempty"));
            assertEquals(true, get("express.port.conflict"));

            // Clears the three flags from the first case so that the second case starts with none.
            InstallerVariables.clearVariables();
            set("sys.installationDir", tmp.resolve("new").toString());
            set("app.defaultHome", tmp.resolve("newhome").toString());
            set("sys.programsDir", tmp.toString());
            runtime.compilerVariables.setProperty("app.httpPort", String.valueOf(freePort()));
            // Only the loopback-bound control port is busy now; it is still reported as a port
            // conflict.
            runtime.compilerVariables.setProperty("app.rmiPort", String.valueOf(control.getLocalPort()));
            assertEquals(true, scripts.run(310));
            assertEquals(true, get("express.port.conflict"));
            // The new installation directory does not exist, so no directory conflict is flagged.
            assertNull(get("express.installdir.conflict"));
        }
    }

    @Test
    void installationDirectoryCheck() throws Exception {
        set("sys.installationDir", installation(tmp.resolve("existing"), "5.0", tmp, 1, 2).toString());
        // A non-empty existing directory is refused.
        assertEquals(false, scripts.run(318));
        set("sys.installationDir", tmp.resolve("x".repeat(101)).toString());
        // tmp plus 101 characters is longer than MAX_INSTALLATION_DIR_PATH_LENGTH (100), however
        // short tmp is.
        assertEquals(false, scripts.run(318));
        set("sys.installationDir", tmp.resolve("new").toString());
        assertEquals(true, scripts.run(318));
    }

    @Test
    void homeDirectoryScreenIsShownOrSkippedAndRefusesHomeUnderInstallation() throws Exception {
        set("sys.installationDir", tmp.resolve("install").toString());
        set("app.defaultHome", tmp.resolve("install/home").toString());
        set("express.install", true);
        // The default home lies under the installation, so the home directory screen is shown even
        // in express mode.
        assertEquals(true, scripts.run(319));
        set("app.defaultHome", tmp.resolve("install-home").toString());
        // "install-home" only shares a prefix with "install"; compared part by part it is not
        // under it, so the screen is skipped.
        assertEquals(false, scripts.run(319));
        set("express.homedir.notempty", true);
        // A non-empty home directory brings the screen back.
        assertEquals(true, scripts.run(319));

        set("app.confHome", tmp.resolve("install/data/../home").toString());
        // "install/data/../home" normalizes to install/home, which is under the installation, so
        // it is refused.
        assertEquals(false, scripts.run(320));
        set("app.confHome", tmp.resolve("install-home").toString());
        assertEquals(true, scripts.run(320));
    }

    @Test
    void programGroupScreenIsSkippedHereAndRefusesAnExistingGroup() throws Exception {
        // With nothing set, 321 skips the program group screen.
        assertEquals(false, scripts.run(321));
        set("sys.programGroupDir", tmp.toString());
        // An existing program group directory is refused.
        assertEquals(false, scripts.run(322));
        set("sys.programGroupDir", tmp.resolve("new").toString());
        assertEquals(true, scripts.run(322));
    }

    @Test
    void screenConditionsOfInstallTypesAndPorts() throws Exception {
        set("sys.installationDir", tmp.toString());
        assertEquals(true, scripts.run(315));
        assertEquals(true, scripts.run(316));
        assertEquals(true, scripts.run(317));
        assertEquals(true, scripts.run(323));
        assertEquals(false, scripts.run(429));
        set("express.install", true);
        set("sys.confirmedUpdateInstallation", true);
        // Once express and update are both set, the four screen conditions turn false and 429
        // turns true.
        assertEquals(false, scripts.run(315));
        assertEquals(false, scripts.run(316));
        assertEquals(false, scripts.run(317));
        assertEquals(false, scripts.run(323));
        assertEquals(true, scripts.run(429));
        set("express.installdir.conflict", true);
        set("express.port.conflict", true);
        // The conflict flags show 317 and 323 again even in express mode.
        assertEquals(true, scripts.run(317));
        assertEquals(true, scripts.run(323));
    }

    @Test
    void preUpgradeWarningText() throws Exception {
        // RunScripts builds the text pane as the script's last argument and keeps it in component,
        // so its text can be read afterwards.
        scripts.run(351);
        assertEquals("Back up the home directory, the installation directory and the database before the upgrade."
                + " The upgrade notes for version 5.8 tell how.", ((JTextPane) scripts.component).getText());
        set("confluence.isrunning", true);
        set("httpPort", 8123L);
        scripts.run(352);
        String up = ((JTextPane) scripts.component).getText();
        // When the server runs, the text names its port (8123 here) and then goes on to the same
        // backup advice.
        assertTrue(up.startsWith("The server is running on port 8123. The installer stops Atlassian Confluence"), up);
        assertTrue(up.endsWith("version 5.8 tell how."), up);
        set("confluence.isrunning", false);
        scripts.run(352);
        assertTrue(((JTextPane) scripts.component).getText().startsWith("Atlassian Confluence is not running."));
    }

    @Test
    void stopARunningServerForTheUpgrade() throws Exception {
        set("existingInstallationDir", tmp.toString());
        // Without bin/stop-confluence.sh, 356 returns the stock shutdown script.
        assertEquals("bin/shutdown.sh", scripts.run(356));
        write(tmp.resolve("bin/stop-confluence.sh"), "");
        // An empty bin/stop-confluence.sh is enough to be chosen in place of bin/shutdown.sh.
        assertEquals("bin/stop-confluence.sh", scripts.run(356));

        set("confluence.isrunning", true);
        set("confluence.pid", "1234");
        assertEquals(true, scripts.run(355));
        assertEquals(true, scripts.run(357));
        assertEquals(false, scripts.run(354));
        assertEquals(false, scripts.run(360));
        set("confluence.isrunning", false);
        assertEquals(false, scripts.run(355));
        assertEquals(false, scripts.run(357));

        set("rmiPort", (long) freePort());
        // Nothing listens on the free control port, and 358 returns true.
        assertEquals(true, scripts.run(358));
    }

    @Test
    void runAsAccount() throws Exception {
        Path dir = installation(tmp.resolve("install"), "5.0", tmp, 1, 2);
        set("existingInstallationDir", dir.toString());
        assertEquals("confluence1", scripts.run(362));
        Files.delete(dir.resolve("bin/user.sh"));
        // Without bin/user.sh no account name is found.
        assertNull(scripts.run(362));

        set("linuxAccountName", "");
        // An empty account name is replaced by the owner of the installation directory; a second
        // run finds it set and returns false.
        assertEquals(true, scripts.run(363));
        assertEquals(Files.getOwner(dir).getName(), get("linuxAccountName"));
        assertEquals(false, scripts.run(363));

        set("accountNameSuffix", 0);
        // Suffix 0 adds nothing to "confluence", while 2 gives "confluence2".
        assertEquals(true, scripts.run(390));
        assertEquals("confluence", get("linuxAccountName"));
        set("accountNameSuffix", 2);
        scripts.run(390);
        assertEquals("confluence2", get("linuxAccountName"));

        for (int condition : new int[]{361, 391, 392, 395, 402}) {
            // Each of these conditions is true only when the installer runs as an admin user.
            assertEquals(Util.isAdminUser(), scripts.run(condition), "script " + condition);
        }
    }

    @Test
    void backupChoice() throws Exception {
        assertEquals(false, scripts.run(364));
        assertEquals(false, scripts.run(365));
        set("backupConfluence", true);
        // Both backup conditions follow backupConfluence alone.
        assertEquals(true, scripts.run(364));
        assertEquals(true, scripts.run(365));
    }

    @Test
    void jvmPathUpdateOnlyConcernsWindows() throws Exception {
        set("sys.confirmedUpdateInstallation", true);
        set("existingInstallationDir", installation(tmp, "5.0", tmp, 1, 2).toString());
        // Windows-only JVM path updates, so both are false on Linux.
        assertEquals(false, scripts.run(366));
        assertEquals(false, scripts.run(367));
    }

    @Test
    void startupParametersArePutBackIntoTheUpgradedInstallation() throws Exception {
        Path dir = installation(tmp.resolve("install"), "5.0", tmp.resolve("home"), 8123, 8124);
        set("existingInstallationDir", dir.toString());
        // Before 308 has stored startup.parameters, 406 has nothing to write and returns false.
        assertEquals(false, scripts.run(406));
        scripts.run(308);
        // Simulates a new setenv.sh whose memory values differ from the stored ones.
        write(dir.resolve("bin/setenv.sh"), "JAVA_OPTS=\"-Xms1024m -Xmx1024m -Dfile.encoding=UTF-8\"\n");
        assertEquals(true, scripts.run(406));
        // -Xms1024m becomes -Xms512m and -Xmx1024m becomes -Xmx2048m, while -Dfile.encoding and
        // the quotes stay as they were.
        assertEquals("JAVA_OPTS=\"-Xms512m -Xmx2048m -Dfile.encoding=UTF-8\"\n", Files.readString(dir.resolve("bin/setenv.sh")));
    }

    @Test
    void mysqlDriverFileFilter() throws Exception {
        // The filter gets its file through the RunScripts constructor; it accepts the MySQL driver
        // jar and rejects the PostgreSQL one.
        assertEquals(true, new RunScripts(runtime, new File("lib/mysql-connector-java-5.1.38-bin.jar")).run(407));
        assertEquals(false, new RunScripts(runtime, new File("lib/postgresql-9.4.jar")).run(407));
    }

    @Test
    void createTheHomeDirectory() throws Exception {
        set("app.confHome", tmp.resolve("data/home").toString());
        // Creates the missing parent folder data as well.
        assertEquals(true, scripts.run(409));
        assertTrue(Files.isDirectory(tmp.resolve("data/home")));
        // An existing home directory is also accepted.
        assertEquals(true, scripts.run(409));
    }

    @Test
    void launchChecksThatTheServerRuns() throws Exception {
        assertEquals(true, scripts.run(412));
        assertEquals("Launching Confluence ...", runtime.statusMessage);
        set("executeLauncherAction", true);
        // With executeLauncherAction set, 418 returns false.
        assertEquals(false, scripts.run(418));
        // A loopback socket on the control port makes the server look as if it were running.
        try (ServerSocket control = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            set("rmiPort", (long) control.getLocalPort());
            assertEquals(true, scripts.run(416));
            assertEquals(false, get("app.launch.error"));
        }
    }

    @Test
    void installRegRecordsEachInstalledFile() throws Exception {
        write(tmp.resolve("lib/b.jar"), "b");
        write(tmp.resolve("a.txt"), "a");
        // Lies under .install4j, so it is left out of the registry.
        write(tmp.resolve(".install4j/response.varfile"), "x=1\n");
        set("sys.installationDir", tmp.toString());
        assertEquals(true, scripts.run(419));
        // Sorted paths with '/' separators, each with the 32-digit hex MD5 of its one-byte
        // contents; install.reg itself is not listed.
        assertEquals("a.txt=0cc175b9c0f1b6a831c399e269772661\nlib/b.jar=92eb5ffee6ae2fec3ad71c777531578f\n",
                Files.readString(tmp.resolve("install.reg")));
        // The registry is added to the files the uninstaller removes.
        assertEquals(List.of(new File(tmp.toString(), "install.reg")), runtime.uninstallFiles);
        assertEquals(true, scripts.run(419));
        // Running again still writes two lines, because the registry leaves itself out.
        assertEquals(2, Files.readAllLines(tmp.resolve("install.reg")).size());
    }

    @Test
    void modificationWarningsOnTheUpgradeForm() throws Exception {
        set("sys.confirmedUpdateInstallation", true);
        set("anyModz", true);
        // Which warning appears depends on isPostConf40, and serverXml.modz swaps 426 for 425 and
        // 427.
        assertEquals(true, scripts.run(424));
        assertEquals(false, scripts.run(426));
        set("isPostConf40", true);
        assertEquals(false, scripts.run(424));
        assertEquals(true, scripts.run(426));
        set("serverXml.modz", true);
        assertEquals(true, scripts.run(425));
        assertEquals(false, scripts.run(426));
        assertEquals(true, scripts.run(427));
        for (int windowsOnly : new int[]{420, 421, 422, 423, 428}) {
            // Windows-only warnings are false on Linux.
            assertEquals(false, scripts.run(windowsOnly), "script " + windowsOnly);
        }
    }

    @Test
    void platformServiceAndUpdateConditions() throws Exception {
        assertEquals(true, scripts.run(388));
        assertEquals(true, scripts.run(410));
        assertEquals(false, scripts.run(401));
        assertEquals(false, scripts.run(393));
        assertEquals(false, scripts.run(403));
        assertEquals(false, scripts.run(417));
        set("sys.confirmedUpdateInstallation", true);
        set("app.install.service", true);
        set("oldWinVersionUninstalled", true);
        set("isNormalUserInstall", true);
        assertEquals(false, scripts.run(388));
        assertEquals(false, scripts.run(410));
        assertEquals(true, scripts.run(401));
        assertEquals(true, scripts.run(393));
        assertEquals(true, scripts.run(403));
        assertEquals(true, scripts.run(417));
        assertEquals(true, scripts.run(408));
        for (int linux : new int[]{389, 405, 414}) {
            // Linux conditions are true here, whatever the update variables say.
            assertEquals(true, scripts.run(linux), "script " + linux);
        }
        for (int windowsOnly : new int[]{382, 394, 398, 404, 411, 413, 415}) {
            // Windows-only conditions stay false on Linux.
            assertEquals(false, scripts.run(windowsOnly), "script " + windowsOnly);
        }
    }
}

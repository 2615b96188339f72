package com.atlassian.inception;

import com.install4j.api.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads an existing installation from disk: Tomcat's conf/server.xml, the response file that
 * install4j writes into each installation it makes, bin/setenv.sh (setenv.bat on Windows) and
 * bin/user.sh.
 */
public class ConfluenceUpgradeHelper implements UpgradeHelper {
    private static final Pattern USER_ASSIGNMENT = Pattern.compile("(?m)^\\s*[A-Za-z_]\\w*=\"?([^\"\\s#]+)");

    private final File installationDir;
    // Each file is read once, when first needed, as the scripts ask for several values of it.
    private Properties responseFile;
    private Element serverXml;

    public ConfluenceUpgradeHelper(String installationDir) {
        this.installationDir = new File(installationDir);
    }

    public boolean isPotentialInstallationDir() {
        return new File(installationDir, "conf/server.xml").isFile() && new File(installationDir, "bin").isDirectory();
    }

    public boolean isHomeDirDefined() throws IOException {
        String homeDir = getResponseVariable("app.confHome");
        return homeDir != null && !homeDir.isEmpty();
    }

    public File getHomeDir() throws IOException {
        return new File(getRequiredResponseVariable("app.confHome"));
    }

    public String getExistingInstallationVersion() throws IOException {
        return getRequiredResponseVariable("sys.version");
    }

    public String getInstallationId() throws IOException {
        return getResponseVariable("installationID");
    }

    /**
     * The response file records the service choice itself, so the program group name is not needed
     * to find it.
     */
    public boolean isInstalledAsService(String programGroupName) throws IOException {
        return Boolean.parseBoolean(getResponseVariable("app.install.service"));
    }

    /**
     * The port of the first connector that is not AJP; null when it has none.
     */
    public Long getHttpPort() throws IOException {
        NodeList connectors = readServerXml().getElementsByTagName("Connector");
        for (int i = 0; i < connectors.getLength(); i++) {
            Element connector = (Element) connectors.item(i);
            if (!connector.getAttribute("protocol").toUpperCase().contains("AJP")) {
                return toLong(connector.getAttribute("port"));
            }
        }
        return null;
    }

    /**
     * The control port of the Server element; null when it has none.
     */
    public Long getRmiPort() throws IOException {
        return toLong(readServerXml().getAttribute("port"));
    }

    public StartupParameters getStartupParameters() throws IOException {
        String setenv = read(getSetenvFile());
        return new StartupParameters(findMemoryValue(setenv, "-Xms"), findMemoryValue(setenv, "-Xmx"));
    }

    /**
     * Writes the given values in place of the -Xms and -Xmx values the setenv file has.
     */
    public void setStartupParameters(StartupParameters startupParameters) throws IOException {
        File setenvFile = getSetenvFile();
        String setenv = replaceMemoryValue(read(setenvFile), "-Xms", startupParameters.minMemory);
        setenv = replaceMemoryValue(setenv, "-Xmx", startupParameters.maxMemory);
        Files.write(setenvFile.toPath(), setenv.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * The user name that bin/user.sh assigns; null when there is none.
     */
    public String getUser() throws IOException {
        File userFile = new File(installationDir, "bin/user.sh");
        if (!userFile.isFile()) {
            return null;
        }
        Matcher matcher = USER_ASSIGNMENT.matcher(read(userFile));
        return matcher.find() ? matcher.group(1) : null;
    }

    private File getSetenvFile() {
        return new File(installationDir, Util.isWindows() ? "bin/setenv.bat" : "bin/setenv.sh");
    }

    private static String findMemoryValue(String text, String option) {
        Matcher matcher = Pattern.compile(option + "(\\w+)").matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String replaceMemoryValue(String text, String option, String value) {
        if (value == null) {
            return text;
        }
        return Pattern.compile(option + "\\w+").matcher(text).replaceAll(Matcher.quoteReplacement(option + value));
    }

    private Element readServerXml() throws IOException {
        if (serverXml == null) {
            try {
                serverXml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new File(installationDir, "conf/server.xml")).getDocumentElement();
            } catch (ParserConfigurationException | SAXException e) {
                throw new IOException("Cannot read conf/server.xml", e);
            }
        }
        return serverXml;
    }

    private static Long toLong(String value) {
        return value.isEmpty() ? null : Long.valueOf(value.trim());
    }

    /**
     * A value of the response file, whose typed entries are named like "httpPort$Long".
     */
    private String getResponseVariable(String name) throws IOException {
        if (responseFile == null) {
            Properties properties = new Properties();
            try (InputStream in = Files.newInputStream(new File(installationDir, ".install4j/response.varfile").toPath())) {
                properties.load(in);
            }
            responseFile = properties;
        }
        for (String key : responseFile.stringPropertyNames()) {
            if (key.equals(name) || key.startsWith(name + "$")) {
                return responseFile.getProperty(key);
            }
        }
        return null;
    }

    private String getRequiredResponseVariable(String name) throws IOException {
        String value = getResponseVariable(name);
        if (value == null) {
            throw new IOException(name + " is not set in the installation's response file");
        }
        return value;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }
}

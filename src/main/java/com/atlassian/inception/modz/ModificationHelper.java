package com.atlassian.inception.modz;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Records the files of an installation in install.reg, so that a later upgrade can tell which of
 * them were changed.
 */
public class ModificationHelper {

    private ModificationHelper() {
    }

    /**
     * The record has the same form for installations before and after 4.0, so neither argument
     * changes it.
     */
    public static ModificationHelper createConfluenceHelper(String installDir, boolean isPostConf40) {
        return new ModificationHelper();
    }

    /**
     * Writes one "relative/path=md5-in-hex" line for each file under installDir, sorted and with
     * '/' as separator, leaving out the registry file itself and install4j's .install4j folder.
     */
    public void writeInstallerRegistry(String registryFile, String installDir) throws IOException {
        Path root = Paths.get(installDir).toAbsolutePath().normalize();
        Path registry = Paths.get(registryFile).toAbsolutePath().normalize();
        List<String> relativePaths;
        try (Stream<Path> files = Files.walk(root)) {
            relativePaths = files.filter(Files::isRegularFile)
                    .filter(file -> !file.equals(registry) && !file.startsWith(root.resolve(".install4j")))
                    .map(file -> root.relativize(file).toString().replace(File.separatorChar, '/'))
                    .sorted()
                    .collect(Collectors.toList());
        }
        List<String> lines = new ArrayList<>();
        for (String relativePath : relativePaths) {
            lines.add(relativePath + "=" + md5(root.resolve(relativePath)));
        }
        Files.write(registry, lines, StandardCharsets.UTF_8);
    }

    private static String md5(Path file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}

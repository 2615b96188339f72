package com.atlassian.inception;

import java.nio.file.Path;
import java.nio.file.Paths;

public class InstallerUtils {

    /**
     * True when dir is parentDir or lies under it. The absolute, normalized paths are compared
     * component by component, so "/opt/app-home" is not under "/opt/app".
     */
    public static boolean isSubDir(String parentDir, String dir) {
        Path parent = Paths.get(parentDir).toAbsolutePath().normalize();
        return Paths.get(dir).toAbsolutePath().normalize().startsWith(parent);
    }
}

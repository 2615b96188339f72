package com.atlassian.inception;

import java.io.File;

/**
 * Checks a chosen installation directory and home directory before a new install.
 */
public class ConfluenceValidator {
    // Windows' 260-character path limit less the 160 characters of the deepest files laid under it.
    static final int MAX_INSTALLATION_DIR_PATH_LENGTH = 100;

    private final File installDir;

    public ConfluenceValidator(File installDir) {
        this.installDir = installDir;
    }

    public boolean isExistingInstallationDirectory() {
        return isNotEmptyDirectory(installDir);
    }

    public boolean isExistingHomeDirectory(String homeDir) {
        return isNotEmptyDirectory(new File(homeDir));
    }

    public boolean isInstallationDirPathTooLong() {
        return installDir.getAbsolutePath().length() > MAX_INSTALLATION_DIR_PATH_LENGTH;
    }

    private static boolean isNotEmptyDirectory(File dir) {
        String[] files = dir.list();
        return files != null && files.length > 0;
    }
}

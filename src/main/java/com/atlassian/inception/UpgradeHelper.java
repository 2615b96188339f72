package com.atlassian.inception;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * Reads the settings of an existing installation for an upgrade.
 */
public interface UpgradeHelper {

    /**
     * The JVM's memory settings of an installation; kept in an installer variable between the
     * upgrade's steps.
     */
    class StartupParameters implements Serializable {
        private static final long serialVersionUID = 1L;

        // -Xms and -Xmx values such as "1024m"; null where the installation sets none.
        final String minMemory;
        final String maxMemory;

        StartupParameters(String minMemory, String maxMemory) {
            this.minMemory = minMemory;
            this.maxMemory = maxMemory;
        }
    }

    boolean isPotentialInstallationDir();

    boolean isHomeDirDefined() throws IOException;

    File getHomeDir() throws IOException;

    String getExistingInstallationVersion() throws IOException;

    String getInstallationId() throws IOException;

    boolean isInstalledAsService(String programGroupName) throws IOException;

    Long getHttpPort() throws IOException;

    Long getRmiPort() throws IOException;

    StartupParameters getStartupParameters() throws IOException;

    void setStartupParameters(StartupParameters startupParameters) throws IOException;

    String getUser() throws IOException;
}

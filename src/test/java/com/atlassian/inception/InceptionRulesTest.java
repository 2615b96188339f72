/*
 * Checks that VersionStringComparator orders versions by their numeric parts and that
 * InstallerUtils.isSubDir compares whole path components.
 */
package com.atlassian.inception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class InceptionRulesTest {

    @Test
    void versionsOrderPartByPart() {
        List<String> versions = Arrays.asList("5.10", "4.0", "3.9", "5.8", "4.0-SNAPSHOT", "3.5", "4.0.1");
        versions.sort(new VersionStringComparator());
        // 5.10 sorting after 5.8 shows that parts compare as numbers, not as text, and
        // 4.0-SNAPSHOT sorts before 4.0.
        assertEquals(List.of("3.5", "3.9", "4.0-SNAPSHOT", "4.0", "4.0.1", "5.8", "5.10"), versions);
        // A missing trailing part counts as zero.
        assertEquals(0, new VersionStringComparator().compare("4.0", "4.0.0"));
    }

    @Test
    void subDirectoryByPathComponents() {
        assertTrue(InstallerUtils.isSubDir("/opt/app", "/opt/app"));
        assertTrue(InstallerUtils.isSubDir("/opt/app/", "/opt/app/data/home"));
        // A shared text prefix with no separator after it is not enough.
        assertFalse(InstallerUtils.isSubDir("/opt/app", "/opt/app-home"));
        assertFalse(InstallerUtils.isSubDir("/opt/app", "/opt/app/../home"));
    }
}

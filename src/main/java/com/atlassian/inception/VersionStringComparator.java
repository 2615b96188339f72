package com.atlassian.inception;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Orders version strings such as "5.8.10" or "4.0-SNAPSHOT" part by part. Numeric parts compare as
 * numbers, so "5.10" comes after "5.8". A missing part counts as 0, and a qualifier such as
 * "SNAPSHOT" orders before any number, so "4.0-SNAPSHOT" comes after "3.9" and before "4.0".
 */
public class VersionStringComparator implements Comparator<String> {

    public int compare(String version1, String version2) {
        String[] parts1 = version1.trim().split("[.\\-_]");
        String[] parts2 = version2.trim().split("[.\\-_]");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            String part1 = i < parts1.length ? parts1[i] : "0";
            String part2 = i < parts2.length ? parts2[i] : "0";
            boolean numeric1 = part1.matches("\\d+");
            boolean numeric2 = part2.matches("\\d+");
            int c;
            if (numeric1 && numeric2) {
                c = new BigInteger(part1).compareTo(new BigInteger(part2));
            } else if (numeric1 || numeric2) {
                c = numeric1 ? 1 : -1;
            } else {
                c = part1.compareToIgnoreCase(part2);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}

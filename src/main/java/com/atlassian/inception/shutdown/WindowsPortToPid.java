package com.atlassian.inception.shutdown;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Finds the process that listens on a local TCP port, from the output of Windows' netstat.
 */
public class WindowsPortToPid {
    private final int port;

    public WindowsPortToPid(int port) {
        this.port = port;
    }

    /**
     * The PID of the process LISTENING on the port; null when there is none.
     */
    public String getPid() throws IOException, InterruptedException {
        Process netstat = new ProcessBuilder("netstat", "-ano").redirectErrorStream(true).start();
        List<String> lines;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(netstat.getInputStream()))) {
            lines = reader.lines().collect(Collectors.toList());
        }
        netstat.waitFor();
        return findListeningPid(lines);
    }

    /**
     * Reads lines such as "TCP    0.0.0.0:8090    0.0.0.0:0    LISTENING    1234".
     */
    String findListeningPid(List<String> netstatLines) {
        for (String line : netstatLines) {
            String[] columns = line.trim().split("\\s+");
            if (columns.length == 5 && columns[0].equals("TCP") && columns[3].equals("LISTENING")
                    && columns[1].endsWith(":" + port)) {
                return columns[4];
            }
        }
        return null;
    }
}

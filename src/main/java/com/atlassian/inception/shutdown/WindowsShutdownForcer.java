package com.atlassian.inception.shutdown;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Ends a process on Windows when the server did not stop by itself.
 */
public class WindowsShutdownForcer {

    /**
     * Runs "taskkill /F /PID pid"; throws when it fails.
     */
    public void killProcessByPid(String pid) throws IOException, InterruptedException {
        Process taskkill = new ProcessBuilder("taskkill", "/F", "/PID", pid).redirectErrorStream(true).start();
        String output = new String(taskkill.getInputStream().readAllBytes(), Charset.defaultCharset());
        if (taskkill.waitFor() != 0) {
            throw new IOException("taskkill of process " + pid + " failed: " + output.trim());
        }
    }
}

package com.atlassian.inception;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Tells whether the server runs by connecting to its control port on this machine.
 */
public class TomcatChecker {
    private static final int CONNECT_TIMEOUT_MILLIS = 2000;

    /**
     * True when something accepts a TCP connection at the port on the loopback address.
     */
    public static boolean isTomcatRunning(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), CONNECT_TIMEOUT_MILLIS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

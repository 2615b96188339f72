package com.atlassian.inception;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Tells whether a port is free for the server to listen on.
 */
public class PortChecker {
    private final int port;

    public PortChecker(int port) {
        this.port = port;
    }

    /**
     * True when a server socket can be bound to the port at the address; a null address means every
     * local address.
     */
    public boolean canConnect(InetAddress address) {
        try (ServerSocket socket = new ServerSocket(port, 1, address)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

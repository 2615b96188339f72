/*
 * Feeds fixed Windows netstat output to WindowsPortToPid.findListeningPid and checks that it
 * returns the PID of the TCP line listening on the given local port, or null.
 */
package com.atlassian.inception.shutdown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class WindowsPortToPidTest {
    private static final List<String> NETSTAT = List.of(
            "Active Connections",
            "  Proto  Local Address          Foreign Address        State           PID",
            "  TCP    127.0.0.1:8000         127.0.0.1:50123        ESTABLISHED     999",
            "  TCP    0.0.0.0:18090          0.0.0.0:0              LISTENING       777",
            "  TCP    0.0.0.0:8090           0.0.0.0:0              LISTENING       4321",
            "  TCP    [::]:8000              [::]:0                 LISTENING       5555",
            "  UDP    0.0.0.0:8001           *:*                                    666");

    @Test
    void findsTheProcessListeningOnThePort() {
        // The listener on 18090 with PID 777 must not match port 8090.
        assertEquals("4321", new WindowsPortToPid(8090).findListeningPid(NETSTAT));
        // Port 8000 also has an ESTABLISHED line with PID 999 earlier on, but only the IPv6
        // listener counts.
        assertEquals("5555", new WindowsPortToPid(8000).findListeningPid(NETSTAT));
        // Port 8001 appears only on a UDP line.
        assertNull(new WindowsPortToPid(8001).findListeningPid(NETSTAT));
        assertNull(new WindowsPortToPid(90).findListeningPid(NETSTAT));
    }
}

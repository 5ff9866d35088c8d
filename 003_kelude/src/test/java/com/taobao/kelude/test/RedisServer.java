/*
 * Provides a JUnit rule that picks a free loopback port, starts the machine's redis-server on it
 * with persistence off, and polls until it accepts connections. After the test, or on an earlier
 * explicit stop, it destroys the process and waits for it to exit. The rule needs redis-server on
 * the PATH and a /dev/null to write to.
 */
package com.taobao.kelude.test;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.rules.ExternalResource;

/**
 * Starts the machine's redis-server on a free loopback port for a test, and stops it afterwards.
 */
public class RedisServer extends ExternalResource {

    private Process process;
    private int port;

    public int getPort() {
        return port;
    }

    @Override
    protected void before() throws Throwable {
        // Binding port 0 and closing the socket at once yields a port number that was free at that
        // moment.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // An empty --save turns off snapshots, and --appendonly no turns off the log. Output goes
        // to /dev/null with stderr merged into it.
        process = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--bind", "127.0.0.1",
                "--save", "", "--appendonly", "no").redirectOutput(new File("/dev/null")).redirectErrorStream(true)
                .start();
        // This tries to connect up to 100 times, 50 ms apart, about 5 s in all, and returns on the
        // first connection that succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("redis-server did not start on port " + port);
    }

    @Override
    protected void after() {
        stop();
    }

    /**
     * stop is public so a test can stop redis early. Setting process to null makes the later after
     * call do nothing.
     */
    public void stop() {
        if (process != null) {
            process.destroy();
            try {
                // The wait ensures the process has exited before the rule returns.
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process = null;
        }
    }
}

package com.taobao.kelude.test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what a piece of code writes to System.err (where slf4j-simple, the test binding, logs).
 */
public final class StdErr {

    public interface Body {
        void run() throws Exception;
    }

    private StdErr() {
    }

    public static String capture(Body body) throws Exception {
        PrintStream old = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush sends every write to the buffer; it is decoded below with the same charset.
        System.setErr(new PrintStream(buffer, true, "UTF-8"));
        try {
            body.run();
        } finally {
            // System.err is restored even if the body throws; the captured text is then lost with
            // the exception.
            System.setErr(old);
        }
        return buffer.toString("UTF-8");
    }
}

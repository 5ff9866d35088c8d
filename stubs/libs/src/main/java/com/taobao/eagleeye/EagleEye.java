/* Stand-in for the EagleEye tracing library (com.taobao.eagleeye.EagleEye): keeps a per-thread stack of local spans. Written from this project's call sites. */
package com.taobao.eagleeye;

import java.util.ArrayDeque;
import java.util.Deque;

public class EagleEye {

    private static final ThreadLocal<Deque<String>> SPANS = new ThreadLocal<Deque<String>>() {
        @Override
        protected Deque<String> initialValue() {
            return new ArrayDeque<String>();
        }
    };

    private static final ThreadLocal<String> LAST_ENDED = new ThreadLocal<String>();

    /** Opens a local span (e.g. a call to a middleware client) on the current thread. */
    public static void startLocal(String component, String className, String methodName) {
        SPANS.get().push(component + " " + className + "." + methodName);
    }

    /** Closes the innermost open span of the current thread with a result code ("00" ok, "01" error). */
    public static void endLocal(String resultCode, String message) {
        String span = SPANS.get().poll();
        if (span != null) {
            LAST_ENDED.set(span + " " + resultCode + (message == null ? "" : " " + message));
        }
    }

    /** The span the current thread closed last: "component class.method resultCode [message]", or null. */
    public static String lastEndedSpan() {
        return LAST_ENDED.get();
    }
}

/*
 * Proxies an ArrayList through Spring's ProxyFactory with a LogInterceptor, then checks from
 * captured standard error that each call through the proxy logs its method name and elapsed
 * milliseconds.
 */
package com.taobao.kelude.common.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.test.StdErr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class LogInterceptorTest {

    @Test
    public void logsTheTimeOfEachCall() throws Exception {
        ProxyFactory factory = new ProxyFactory(new ArrayList<String>());
        factory.addAdvice(new LogInterceptor());
        @SuppressWarnings("unchecked")
        final List<String> list = (List<String>) factory.getProxy();
        String log = StdErr.capture(new StdErr.Body() {
            public void run() {
                assertTrue(list.add("a"));
                assertEquals(1, list.size());
            }
        });
        // (?s) lets .* run across earlier lines; the pattern needs the add line before the size
        // line, each ending in a newline.
        assertTrue(log, log.matches("(?s).* - addSpending time:\\d+Millisecond\n.* - sizeSpending time:\\d+Millisecond\n"));
    }
}

/*
 * Checks that LoggingServiceInvocationAspect logs each service call that receives a ClientApp. The
 * line holds a timestamp, the app key or "unknown client app", and the invoked class and method
 * name.
 */
package com.taobao.kelude.common.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.issue.service.impl.SampleIssueServiceImpl;
import com.taobao.kelude.test.StdErr;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

public class LoggingServiceInvocationAspectTest {

    @Configuration
    @EnableAspectJAutoProxy
    static class Config {
        @Bean public LoggingServiceInvocationAspect loggingServiceInvocationAspect() { return new LoggingServiceInvocationAspect(); }
        @Bean public SampleIssueServiceImpl sampleIssueService() { return new SampleIssueServiceImpl(); }
    }

    /**
     * Suffix shared by every expected log line; the count below splits on it.
     */
    private static final String METHOD = " invocates com.taobao.kelude.issue.service.impl.SampleIssueServiceImpl.getTitle";

    @Test
    public void logsInvocationsWithClientAppLast() throws Exception {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Config.class);
        try {
            final SampleIssueServiceImpl service = context.getBean(SampleIssueServiceImpl.class);
            final ClientApp app = new ClientApp();
            app.setAppKey("aone-web");
            final ClientApp anonymous = new ClientApp();
            String log = StdErr.capture(new StdErr.Body() {
                public void run() {
                    assertEquals("issue 7", service.getTitle(7, app));
                    // A ClientApp without an app key is logged as unknown client app.
                    service.getTitle(8, anonymous);
                    // A call with no ClientApp argument writes no record, so only two lines
                    // appear.
                    service.getTitle(9);
                }
            });
            // The timestamp pattern is dd/dd/dddd dd:dd:dd, followed by a dash and the app key.
            assertTrue(log, log.matches("(?s).*\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d - aone-web" + METHOD + "\n"
                    + ".* - unknown client app" + METHOD + "\n"));
            assertEquals(log, 2, log.split(METHOD).length - 1);
        } finally {
            // Closing in finally releases the context even when an assertion fails.
            context.close();
        }
    }
}

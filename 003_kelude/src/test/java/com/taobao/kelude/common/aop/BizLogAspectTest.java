/*
 * Checks that BizLogAspect writes one record for each call to a method annotated with BizLog. The
 * record holds the business code, region, user staff id, elapsed milliseconds and an outcome flag
 * of Y, N or E. Region and user come from attributes of the request bound to the thread. The
 * second test runs with no request bound.
 */
package com.taobao.kelude.common.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.annotation.BizLog;
import com.taobao.kelude.test.StdErr;
import com.taobao.kelude.web.akissue.AkIssueApi;

import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class BizLogAspectTest {

    /**
     * Returns its argument, or throws it when it is an exception, so one method can produce each
     * outcome.
     */
    public static class IssueApi {
        @BizLog(bizCode = BizLog.BIZ_ISSUE_BUG_NEW)
        public Object create(Object answer) throws Exception {
            if (answer instanceof Exception) {
                throw (Exception) answer;
            }
            return answer;
        }
    }

    /**
     * Proxying is on, so getBean returns the bean wrapped by the aspect; an IssueApi made with new
     * would not be logged.
     */
    @Configuration
    @EnableAspectJAutoProxy
    static class Config {
        @Bean public BizLogAspect bizLogAspect() { return new BizLogAspect(); }
        @Bean public IssueApi issueApi() { return new IssueApi(); }
        @Bean public AkIssueApi akIssueApi() { return new AkIssueApi(); }
    }

    private static AnnotationConfigApplicationContext context;

    @BeforeClass
    public static void start() {
        context = new AnnotationConfigApplicationContext(Config.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @After
    public void unbind() {
        // The request bound in the first test must not reach the second, which expects the default
        // region and user.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    public void logsYNOrEByReturnedCodeOrException() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        User user = new User();
        user.setStaffId("007");
        request.setAttribute("loginUser", user);
        request.setAttribute("region", "hz");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        final IssueApi api = context.getBean(IssueApi.class);
        final IllegalStateException failure = new IllegalStateException("down");

        String log = StdErr.capture(new StdErr.Body() {
            public void run() throws Exception {
                // Four calls but three expected records. Code 200 gives Y, the String "500" gives
                // N and the exception gives E, while the non-map return is not logged.
                api.create(Collections.singletonMap("code", 200));
                api.create(Collections.singletonMap("code", "500"));
                api.create("not a map");
                try {
                    api.create(failure);
                } catch (IllegalStateException e) {
                    // The aspect rethrows the same exception object after logging it.
                    assertSame(failure, e);
                }
            }
        });

        assertTrue(log, log.matches("(?s).*ISSUE_BUG_NEW,hz,007,\\d+ms,Y,\n.*ISSUE_BUG_NEW,hz,007,\\d+ms,N,\n"
                + ".*ISSUE_BUG_NEW,hz,007,\\d+ms,E,\n"));
        // Counting the occurrences makes sure no extra record was written.
        assertEquals(log, 3, log.split("ISSUE_BUG_NEW").length - 1);
    }

    @Test
    public void akIssueCodeCarriesStampAndDefaultsWithoutRequest() throws Exception {
        final AkIssueApi api = context.getBean(AkIssueApi.class);
        String log = StdErr.capture(new StdErr.Body() {
            public void run() {
                api.create("bug");
            }
        });
        // Without a request, the record shows the default region and null for the user.
        assertTrue(log, log.matches("(?s).*ISSUE_BUG_NEW,alibaba,null,\\d+ms,Y,\n"));
    }
}

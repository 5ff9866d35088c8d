/*
 * Runs a stand-alone MockMvc controller through PerformanceInterceptor and checks the per-request
 * stats it reports. The controller records the search profile twice and one mapper call. A plain
 * request logs a line to standard error with path, elapsed time, staff id and counts. A request
 * with perf=true instead gets a fuller line, including mapper counts, in the aone_performance
 * response header.
 */
package com.taobao.kelude.common.performance;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.test.StdErr;

import org.junit.Test;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.RequestMapping;

public class PerformanceInterceptorTest {

    @Controller
    public static class IssueController {
        @RequestMapping("/issues")
        public String list() {
            // Two start/end pairs, so the stats show search=2.
            for (int i = 0; i < 2; i++) {
                Performance.profileStart("search");
                Performance.profileEnd("search");
            }
            Performance.mapperProfileStart("com.taobao.kelude.issue.mapper.IssueMapper.getById");
            Performance.mapperProfileEnd("com.taobao.kelude.issue.mapper.IssueMapper.getById");
            return "issue/list";
        }
    }

    private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new IssueController())
            .addInterceptors(new PerformanceInterceptor()).build();

    @Test
    public void logsStatsOfEachRequest() throws Exception {
        final User user = new User();
        user.setStaffId("007");
        // A one-element array lets the anonymous Body hand the result back out.
        final MvcResult[] result = new MvcResult[1];
        String log = StdErr.capture(new StdErr.Body() {
            public void run() throws Exception {
                result[0] = mvc.perform(get("/issues").requestAttr("loginUser", user)).andReturn();
            }
        });
        // Fields are separated by two spaces, and staff id 007 comes from the loginUser request
        // attribute.
        assertTrue(log, log.matches("(?s).*INFO .*Performance - /issues  \\d+  007  stats=\\{search=2\\(\\d+\\)\\}\n"));
        assertNull(result[0].getResponse().getHeader("aone_performance"));
    }

    @Test
    public void detailModeAddsMapperStatsAndHeader() throws Exception {
        MvcResult detail = mvc.perform(get("/issues").param("perf", "true")).andReturn();
        String header = detail.getResponse().getHeader("aone_performance");
        // With no loginUser the user shows as unknown, and the fully qualified mapper method is
        // counted under the short key Issue.
        assertTrue(header, header.matches("/issues  \\d+  unknown  stats=\\{search=2\\(\\d+\\)\\} mapper=\\{Issue=1\\(\\d+\\)\\}"));
    }
}

/*
 * Checks that ExceptionHandler turns a controller exception into the 500 view with exactly one log
 * record. IOExceptions, thrown directly or as a cause, are neither resolved nor logged.
 */
package com.taobao.kelude.common.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.taobao.kelude.test.StdErr;

import java.io.IOException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.RequestMapping;

public class ExceptionHandlerTest {

    @Controller
    public static class FailingController {
        @RequestMapping("/issue/save")
        public String save() {
            throw new IllegalStateException("database down");
        }
    }

    @Test
    public void reportableExceptionGivesView500AndOneLogRecord() throws Exception {
        // Standalone setup with only this resolver, so the thrown exception reaches no other
        // handler.
        final MockMvc mvc = MockMvcBuilders.standaloneSetup(new FailingController())
                .setHandlerExceptionResolvers(new ExceptionHandler()).build();
        String log = StdErr.capture(new StdErr.Body() {
            public void run() throws Exception {
                mvc.perform(get("/issue/save?id=7")).andExpect(view().name("500"));
            }
        });
        // The marker starts each record, so counting it counts the records.
        assertEquals(log, 1, log.split("@@@@@keludeweb\\^").length - 1);
        // Fields are split by ^: the request URL, the query string, the parameters as id:7,;, the
        // exception's simple name and text, then the HTTP method. The record ends with $$$$$.
        assertTrue(log, log.matches("(?s).*http://localhost/issue/save\\^id=7\\^.*\\^id:7,;\\^.*"
                + "\\^IllegalStateException\\^java.lang.IllegalStateException: database down.*\\^GET\\$\\$\\$\\$\\$\n"));
    }

    @Test
    public void ioExceptionsAreNotReported() throws Exception {
        final ExceptionHandler handler = new ExceptionHandler();
        String log = StdErr.capture(new StdErr.Body() {
            public void run() {
                MockHttpServletRequest request = new MockHttpServletRequest("GET", "/issue/save");
                MockHttpServletResponse response = new MockHttpServletResponse();
                // Null means the handler leaves the exception unresolved; the handler argument
                // itself is null here.
                assertNull(handler.resolveException(request, response, null, new IOException("client gone")));
                assertNull(handler.resolveException(request, response, null,
                        new IllegalStateException(new IOException("client gone"))));
            }
        });
        // Empty output proves that neither call wrote a record.
        assertEquals("", log);
    }
}

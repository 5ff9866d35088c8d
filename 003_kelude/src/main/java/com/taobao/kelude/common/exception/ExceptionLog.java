/*
 * Writes exception reports to a dedicated logger as single info lines. Each record starts with
 * "@@@@@", ends with "$$$$$" and separates fourteen fields with "^". All three printStackTrace
 * overloads keep the same field positions: tag, user id, staff id, client address, server name,
 * session id, URL, query string, user agent, parameters, timestamp, exception class, stack trace
 * and a last field. Unused fields are left empty, so every record splits the same way. Each
 * overload skips InterruptedException, whether thrown directly or found as the root cause.
 */
package com.taobao.kelude.common.exception;

import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.util.ContextUtils;
import com.taobao.kelude.common.util.DateUtils;

import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionLog {

    /**
     * Tags for the first record field; they can be passed as the bus argument of
     * printStackTrace(String, Exception, String).
     */
    public final static String BUS_COMMON = "keludeweb_common";
    public final static String BUS_APP = "keludeweb_app";
    public final static String BUS_MODULE = "keludeweb_module";
    public static String BUS_TEST_RESULT = "keludeweb_testResult";
    public static String BUS_PROJECT = "keludeweb_project";
    public static String BUS_USER = "keludeweb_user";
    public static String BUS_MEMBER = "keludeweb_member";
    public static String BUS_NOTIFY = "keludeweb_notify";
    public static String BUS_ATTACHMENT = "keludeweb_attachment";
    public static String BUS_BUGFREE = "keludeweb_bugfree";
    public static String BUS_ENUMERATION = "keludeweb_enumeration";
    public static String BUS_ISSUE = "keludeweb_issue";
    public static String BUS_MESSAGE = "keludeweb_message";
    public static String BUS_SEARCH = "keludeweb_search";
    public static String BUS_REQ = "keludeweb_req";
    public static String BUS_TAG = "kelueweb_tag";
    public static String BUS_TESTLAB = "keludeweb_testlab";
    public static String BUS_REPORT = "keludeweb_report";
    public static String BUS_BUILD_SYSTEM = "keludeweb_build_system";
    public static String BUS_TASK = "keludeweb_task";
    
    protected static Logger logger = LoggerFactory
            .getLogger("com.taobao.kelude.common.exception.ExceptionLog");

    /**
     * Records an exception without a request at hand. The tag is "keludeweb", and the six request
     * fields and the last field are left empty. The login user and the client address come from
     * ContextUtils rather than from an argument.
     */
    public static void printStackTrace(Exception e) {
        if (e != null) {
            // InterruptedException returns early here, and again below when it is the root cause
            // of a wrapper, so interrupts never produce a record.
            if (e instanceof InterruptedException) {
                return;
            }
            User user = (User) ContextUtils.getLoginUser();
            String ip = ContextUtils.getIpAddr();
            // getRootCause gives null when e has no cause, which selects e's own trace below.
            // Otherwise only the innermost cause's frames are logged, while the class-name field
            // still names the outer exception e.
            Throwable rootCause = ExceptionUtils.getRootCause(e);
            String message = "";
            if (rootCause != null) {
                if(rootCause instanceof InterruptedException) {
                	return;
                }
                message = ExceptionUtils.getStackTrace(rootCause);
            } else {
                message = ExceptionUtils.getStackTrace(e);
            }
            Date date = new Date();
            // Without a logged-in user, the id and staff id fields are left empty but their
            // separators stay, so later fields keep their positions.
            if (user != null) {
                logger
                        .info("@@@@@"
                                + "keludeweb" + "^"
                                + user.getId() + "^"
                                + user.getStaffId() + "^"
                                + ip + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^" + DateUtils.formatToDateTime(date)
                                + "^" + e.getClass().getSimpleName()
                                + "^" + message + "^"
                                + "$$$$$");
            } else {
                logger
                        .info("@@@@@"
                                + "keludeweb" + "^"
                                + "^"
                                + "^"
                                + ip + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^" + DateUtils.formatToDateTime(date)
                                + "^" + e.getClass().getSimpleName()
                                + "^" + message + "^"
                                + "$$$$$");
            }
        }
    }

    /**
     * Same record as the one-argument overload, but with a caller-chosen tag as the first field
     * and free text as the last field.
     */
    public static void printStackTrace(String bus, Exception e, String other) {
        if (e != null) {
            if (e instanceof InterruptedException) {
                return;
            }

            // isBlank covers null, empty and whitespace-only values; replacing them with "" keeps
            // the literal "null" out of the record.
            if (StringUtils.isBlank(bus)) {
                bus = "";
            }
            if (StringUtils.isBlank(other)) {
                other = "";
            }
            User user = (User) ContextUtils.getLoginUser();
            String ip = ContextUtils.getIpAddr();
            Throwable rootCause = ExceptionUtils.getRootCause(e);
            String message = "";
            if (rootCause != null) {
                if(rootCause instanceof InterruptedException) {
                	return;
                }
                message = ExceptionUtils.getStackTrace(rootCause);
            } else {
                message = ExceptionUtils.getStackTrace(e);
            }
            Date date = new Date();
            if (user != null) {
                logger
                        .info("@@@@@"
                                + bus + "^"
                                + user.getId() + "^"
                                + user.getStaffId() + "^"
                                + ip + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^" + DateUtils.formatToDateTime(date)
                                + "^" + e.getClass().getSimpleName()
                                + "^" + message + "^" + other
                                + "$$$$$");
            } else {
                logger
                        .info("@@@@@"
                                + bus + "^"
                                + "^"
                                + "^"
                                + ip + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^"
                                + "^" + DateUtils.formatToDateTime(date)
                                + "^" + e.getClass().getSimpleName()
                                + "^" + message + "^" + other
                                + "$$$$$");
            }
        }
    }

    /**
     * Full report for a failed web request. Both arguments must be non-null or nothing is logged,
     * and the last field holds the HTTP method.
     */
    public static void printStackTrace(Exception e,
            HttpServletRequest request) {
        if (e != null && request != null) {
            if (e instanceof InterruptedException) {
                return;
            }
            User user = (User) ContextUtils.getLoginUser();
            String ip = ContextUtils.getIpAddr();
            Throwable rootCause = ExceptionUtils.getRootCause(e);
            String message = "";
            if (rootCause != null) {
                if(rootCause instanceof InterruptedException) {
                	return;
                }
                message = ExceptionUtils.getStackTrace(rootCause);
            } else {
                message = ExceptionUtils.getStackTrace(e);
            }
            // Parameters are flattened as the name, a colon, each value followed by a comma, then
            // a semicolon. For a=1&a=2&b=3 this gives "a:1,2,;b:3,;", with entries in the map's
            // iteration order.
            StringBuffer parametersBuf = new StringBuffer();
            // Each map value is a String array holding one element per occurrence of the
            // parameter.
            for (Map.Entry<String,String[]> entry : ((Map<String,String[]>) request.getParameterMap()).entrySet()) {
                parametersBuf.append(entry.getKey()).append(":");
                for (String value : entry.getValue()) {
                    parametersBuf.append(value).append(",");
                }
                parametersBuf.append(";");
            }
            Date date = new Date();
            String method = request.getMethod();
            if (user != null) {
                // getSession() creates a session when the request has none, so logging can start
                // one. getQueryString() is null when there is no query, and concatenation prints
                // it as "null".
                logger.info("@@@@@"
                        + "keludeweb" + "^"
                        + user.getId() + "^"
                        + user.getStaffId() + "^"
                        + ip + "^"
                        + request.getServerName() + "^"
                        + request.getSession().getId() + "^"
                        + request.getRequestURL() + "^"
                        + request.getQueryString() + "^"
                        + request.getHeader("User-agent") + "^"
                        + parametersBuf.toString() + "^"
                        + DateUtils.formatToDateTime(date) + "^"
                        + e.getClass().getSimpleName() + "^" + message
                        + "^" + method + "$$$$$");
            } else {
                logger.info("@@@@@"
                        + "keludeweb" + "^"
                        + "^"
                        + "^"
                        + ip + "^"
                        + request.getServerName() + "^"
                        + request.getSession().getId() + "^"
                        + request.getRequestURL() + "^"
                        + request.getQueryString() + "^"
                        + request.getHeader("User-agent") + "^"
                        + parametersBuf.toString() + "^"
                        + DateUtils.formatToDateTime(date) + "^"
                        + e.getClass().getSimpleName() + "^" + message
                        + "^" + method + "$$$$$");
            }
        }
    }
}

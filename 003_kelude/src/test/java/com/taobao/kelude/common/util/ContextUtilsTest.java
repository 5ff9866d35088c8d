/*
 * Checks how ContextUtils reads the login user, region, locale and client address from the request
 * bound to the current thread and from a root web application context. Each test binds a mock
 * request through RequestContextHolder, and the @After method unbinds it.
 */
package com.taobao.kelude.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.admin.service.UserService;
import com.taobao.kelude.stubs.services.InMemoryUserService;

import java.net.InetAddress;
import java.util.Locale;

import javax.servlet.ServletContextEvent;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.StaticWebApplicationContext;

public class ContextUtilsTest {

    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @After
    public void unbind() {
        // Request attributes are held per thread, so without this reset the next test could start
        // with a request already bound, which breaks the no-request checks in regionLocaleAndIp.
        RequestContextHolder.resetRequestAttributes();
    }

    private static User user(String staffId) {
        User user = new User();
        user.setStaffId(staffId);
        return user;
    }

    @Test
    public void loginUserFromRequestElseFromStaffIdThroughUserService() throws Exception {
        StaticWebApplicationContext root = new StaticWebApplicationContext();
        root.registerSingleton("userService", InMemoryUserService.class);
        ServletContextEvent event = new ServletContextEvent(new MockServletContext());
        ContextLoaderListener listener = new ContextLoaderListener(root);
        // Starting the listener makes root, with its userService bean, the current web application
        // context. contextDestroyed in finally undoes this even when an assertion fails.
        listener.contextInitialized(event);
        try {
            root.getBean(UserService.class).insert(user("007"), null);
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));

            request.setAttribute("staffId", "007");
            assertEquals("007", ContextUtils.getLoginUserStaffId());
            User loginUser = user("008");
            loginUser.setId(8);
            loginUser.setDisplayName("James");
            request.setAttribute("loginUser", loginUser);
            // A loginUser attribute comes back as the same instance, and its id and display name
            // are read off it.
            assertSame(loginUser, ContextUtils.getLoginUser());
            assertEquals(Integer.valueOf(8), ContextUtils.getLoginUserId());
            assertEquals("James", ContextUtils.getLoginUserName());

            request.removeAttribute("loginUser");
            request.setAttribute("staffId", "999");
            // With no loginUser attribute and a staffId the user service does not hold, no user is
            // found.
            assertNull(ContextUtils.getLoginUser());
        } finally {
            listener.contextDestroyed(event);
        }
    }

    @Test
    public void regionLocaleAndIp() throws Exception {
        // With no request bound there is no user, and the region falls back to alibaba.
        assertNull(ContextUtils.getLoginUser());
        assertEquals("alibaba", ContextUtils.getRegion());

        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        assertEquals("alibaba", ContextUtils.getRegion());
        request.setParameter("region", "<b>hz</b>");
        // A region parameter comes back HTML-escaped. The region attribute set next wins over the
        // parameter.
        assertEquals("&lt;b&gt;hz&lt;/b&gt;", ContextUtils.getRegion());
        request.setAttribute("region", "sg");
        assertEquals("sg", ContextUtils.getRegion());

        request.addPreferredLocale(Locale.US);
        assertEquals(Locale.US, ContextUtils.getLocale());
        // The expected value is the address InetAddress reports for the local host.
        assertEquals(InetAddress.getLocalHost().getHostAddress(), ContextUtils.getIpAddr());
    }
}

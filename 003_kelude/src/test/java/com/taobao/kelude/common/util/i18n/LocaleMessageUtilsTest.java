/*
 * Tests message lookup by locale against a Spring web context built once per class from
 * I18nConfig. That context reads the UTF-8 bundle "classpath:locale/aonemessage" plus one
 * in-memory common message. Lookups are made three ways: from a request that carries the context
 * and a preferred locale, from the locale and context bound in Keludei18nThreadLocal, and through
 * MessageSourceUtils, which works from the request bound in RequestContextHolder. KeludeTranslator
 * is checked for turning stored Chinese texts into English. After each test both thread-bound
 * holders are cleared so that no locale leaks into the next test.
 */
package com.taobao.kelude.common.util.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.util.MessageSourceUtils;

import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

public class LocaleMessageUtilsTest {

    @Configuration
    static class I18nConfig {
        @Bean
        public ReloadableResourceBundleMessageSource messageSource() {
            ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
            // The keys looked up, such as PRODUCT_CANNOT_BE_NULL, come from these classpath
            // bundles.
            messageSource.setBasename("classpath:locale/aonemessage");
            messageSource.setDefaultEncoding("UTF-8");
            // The common messages supply status.2 as "Doing". The MessageSourceUtils test builds
            // that key from the prefix "status" and the value 2.
            Properties statusNames = new Properties();
            statusNames.setProperty("status.2", "Doing");
            messageSource.setCommonMessages(statusNames);
            return messageSource;
        }

        @Bean
        public MessageSourceUtils messageSourceUtils() {
            return new MessageSourceUtils();
        }
    }

    private static AnnotationConfigWebApplicationContext context;

    @BeforeClass
    public static void startContext() {
        context = new AnnotationConfigWebApplicationContext();
        // A web application context needs a servlet context before refresh.
        context.setServletContext(new MockServletContext());
        context.register(I18nConfig.class);
        context.refresh();
    }

    @AfterClass
    public static void closeContext() {
        context.close();
    }

    @After
    public void unbind() {
        // Both the i18n thread-local and the request attributes are cleared, because each test
        // binds one or both to the current thread.
        Keludei18nThreadLocal.unSet();
        RequestContextHolder.resetRequestAttributes();
    }

    /** A request as the DispatcherServlet hands it on: its WebApplicationContext bound, the user's locale set. */
    private static MockHttpServletRequest request(Locale locale) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // The context is stored under the attribute that DispatcherServlet uses, which is where
        // the request-based lookup finds it.
        request.setAttribute(DispatcherServlet.WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
        // The added preferred locale becomes the locale the request reports.
        request.addPreferredLocale(locale);
        // Binding the request to the thread is what the MessageSourceUtils test needs, since it
        // passes no request of its own.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        return request;
    }

    @Test
    public void requestFormUsesTheRequestContextAndLocale() {
        assertEquals("Product cannot be empty", LocaleMessageUtils.getMessage(request(Locale.ENGLISH), "PRODUCT_CANNOT_BE_NULL"));
        assertEquals("产品不能为空", LocaleMessageUtils.getMessage(request(Locale.SIMPLIFIED_CHINESE), "PRODUCT_CANNOT_BE_NULL"));
        // A missing key with a default returns the default.
        assertEquals("fallback", LocaleMessageUtils.getMessage(request(Locale.ENGLISH), "NO_SUCH_KEY", "fallback"));
    }

    @Test
    public void threadLocalFormUsesTheBoundContextAndLocale() {
        // With nothing bound to the thread, the lookup returns the key itself, or the default when
        // one is given.
        assertEquals("PRODUCT_CANNOT_BE_NULL", LocaleMessageUtils.getMessage("PRODUCT_CANNOT_BE_NULL"));
        assertEquals("fallback", LocaleMessageUtils.getMessage("PRODUCT_CANNOT_BE_NULL", "fallback"));

        Keludei18nThreadLocal.set(Locale.SIMPLIFIED_CHINESE, context);
        assertSame(context, Keludei18nThreadLocal.getAppContext());
        assertEquals("产品不能为空", LocaleMessageUtils.getMessage("PRODUCT_CANNOT_BE_NULL"));
        Keludei18nThreadLocal.set(Locale.ENGLISH, context);
        // A key that exists wins over the default.
        assertEquals("Product cannot be empty", LocaleMessageUtils.getMessage("PRODUCT_CANNOT_BE_NULL", "fallback"));
        assertEquals("fallback", LocaleMessageUtils.getMessage("NO_SUCH_KEY", "fallback"));
        // Passing null arguments in the three-argument form still falls back to the default.
        assertEquals("fallback", LocaleMessageUtils.getMessage("NO_SUCH_KEY", null, "fallback"));
    }

    @Test
    public void translateDBmessageTurnsDatabaseTextsIntoEnglishForEnglishUsers() {
        JSONObject status = JSON.parseObject("{\"id\":2,\"name\":\"处理中\",\"stage\":\"开发阶段\"}");
        JSONArray statuses = JSON.parseArray("[\"待处理\",\"已完成\"]");
        Keludei18nThreadLocal.set(Locale.SIMPLIFIED_CHINESE, context);
        // For a Chinese locale the same JSON object comes back untouched.
        assertSame(status, KeludeTranslator.translateDBmessage(status));

        Keludei18nThreadLocal.set(Locale.ENGLISH, context);
        // For English the string values are translated and the numeric id is kept, with key order
        // preserved: "处理中" becomes "Doing" and "开发阶段" becomes "Development".
        assertEquals("{\"id\":2,\"name\":\"Doing\",\"stage\":\"Development\"}", KeludeTranslator.translateDBmessage(status).toJSONString());
        // Arrays are translated element by element.
        assertEquals("[\"To Do\",\"Done\"]", KeludeTranslator.translateDBmessage(statuses).toJSONString());
    }

    @Test
    public void messageSourceUtilsReadsPrefixDotValueInTheRequestLocale() {
        MessageSourceUtils messages = context.getBean(MessageSourceUtils.class);
        request(Locale.ENGLISH);
        assertEquals("Product cannot be empty", messages.getMessage("PRODUCT_CANNOT_BE_NULL", null));
        // The prefix and value are joined as "status.2", which resolves from the common messages.
        // An unknown value (9) or a blank prefix gives "".
        assertEquals("Doing", messages.getMessage("status", 2));
        assertEquals("", messages.getMessage("status", 9));
        assertEquals("", messages.getMessage(" ", 2));
        // Binding a new request switches the locale that later lookups use.
        request(Locale.SIMPLIFIED_CHINESE);
        assertEquals("产品不能为空", messages.getMessage("PRODUCT_CANNOT_BE_NULL", null));
    }
}

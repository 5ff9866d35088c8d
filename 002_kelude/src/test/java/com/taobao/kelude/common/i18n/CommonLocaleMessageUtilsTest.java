/*
 * Checks message lookup by key. The text follows the locale set on the current thread and falls
 * back to the JVM default locale when none is set. The lookup fills {n} arguments and returns the
 * given default when the key is missing.
 */
package com.taobao.kelude.common.i18n;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class CommonLocaleMessageUtilsTest {

    @After
    public void clearLocale() {
        CommonDatai18nThreadLocal.unSet();
    }

    @Test
    public void threadLocalePicksTheText() {
        CommonDatai18nThreadLocal.set(Locale.ENGLISH);
        assertEquals("Project cannot be empty", CommonLocaleMessageUtils.getMessage("PROJECT_CANNOT_BE_NULL", "d"));
        CommonDatai18nThreadLocal.set(Locale.SIMPLIFIED_CHINESE);
        assertEquals("项目不能为空", CommonLocaleMessageUtils.getMessage("PROJECT_CANNOT_BE_NULL", "d"));

        Locale jvmDefault = Locale.getDefault();
        CommonDatai18nThreadLocal.unSet();
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("Project cannot be empty", CommonLocaleMessageUtils.getMessage("PROJECT_CANNOT_BE_NULL", "d"));
        } finally {
            // The JVM default locale is global, so it is restored even if the assertion fails.
            Locale.setDefault(jvmDefault);
        }
    }

    @Test
    public void missingKeyGivesDefaultAndArgumentsAreFormatted() {
        CommonDatai18nThreadLocal.set(Locale.GERMAN);
        assertEquals("Noch 3 von 7 Projekten", CommonLocaleMessageUtils.getMessage("PROJECTS_LEFT", "d", 3, 7));
        // A missing key returns the default exactly as given; its {0} is not filled in even when
        // arguments are passed.
        assertEquals("fallback {0}", CommonLocaleMessageUtils.getMessage("NO_SUCH_KEY", "fallback {0}", 3));
        assertEquals("fallback", CommonLocaleMessageUtils.getMessage("NO_SUCH_KEY", "fallback"));
    }
}

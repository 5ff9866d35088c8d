/*
 * Exercises Result, PagedResult and ListResult: failure messages set success to false and the
 * error code to 500, and messages written as ${KEY} are translated per the thread-local locale
 * when read. Paged counts also carry over into a ListResult. The @After hook clears the locale so
 * one test's language cannot leak into the next on the same thread.
 */
package com.taobao.kelude.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.taobao.kelude.common.i18n.CommonDatai18nThreadLocal;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class ResultTest {

    @After
    public void clearLocale() {
        CommonDatai18nThreadLocal.unSet();
    }

    @Test
    public void failedResultCarries500AndTranslatedMessage() {
        Result<String> result = new Result<String>();
        result.addFailureMessage("${PRODUCT_CANNOT_BE_NULL}");

        assertFalse(result.isSuccess());
        assertEquals(Integer.valueOf(500), result.getErrorCode());
        // The raw placeholder stays stored and translation happens in getMessage, so the same
        // result reads in English or Chinese depending on the locale set just before the read.
        assertEquals("${PRODUCT_CANNOT_BE_NULL}", result.getUntranslatedMessage());

        CommonDatai18nThreadLocal.set(Locale.ENGLISH);
        assertEquals("Product cannot be empty", result.getMessage());

        CommonDatai18nThreadLocal.set(Locale.SIMPLIFIED_CHINESE);
        assertEquals("产品不能为空", result.getMessage());
    }

    @Test
    public void onlyPlaceholderMessagesAreTranslated() {
        CommonDatai18nThreadLocal.set(Locale.ENGLISH);
        Result<String> result = new Result<String>(null, false, "${PROJECT_CANNOT_BE_NULL}");
        result.addMessage("plain ${text}");
        result.addMessage("${NO_SUCH_KEY}");

        assertEquals(Integer.valueOf(500), result.getErrorCode());
        // Messages are joined with commas. "plain ${text}" is kept as is because it is not a lone
        // placeholder, while an unknown key is shown without its ${ } wrapper.
        assertEquals("Project cannot be empty,plain ${text},NO_SUCH_KEY", result.getMessage());
    }

    @Test
    public void pagedResultCountsPagesAndListResultCopiesIt() {
        List<String> page = Arrays.asList("a", "b");
        PagedResult<List<String>> paged = new PagedResult<List<String>>(page, 21, 2, 10);
        // 21 items at page size 10 round up to 3 pages.
        assertEquals(Integer.valueOf(3), paged.getTotalPages());

        // The ListResult reuses the same list instance and turns the total count, page size and
        // page count into its remain fields.
        ListResult<List<String>> list = new ListResult<List<String>>(paged);
        assertSame(page, list.getResult());
        assertEquals(21, list.getRemainCount());
        assertEquals(10, list.getPageSize());
        assertEquals(3, list.getRemainPages());

        CommonDatai18nThreadLocal.set(Locale.ENGLISH);
        ListResult<List<String>> failed = new ListResult<List<String>>(new PagedResult<List<String>>("${PRODUCT_CANNOT_BE_NULL}"));
        assertFalse(failed.isSuccess());
        assertEquals(Integer.valueOf(500), failed.getErrorCode());
        assertEquals("Product cannot be empty", failed.getMessage());
        // The three-argument constructor keeps a given code such as 404 instead of the default
        // 500.
        assertEquals(Integer.valueOf(404), new PagedResult<String>("gone", 404, false).getErrorCode());
    }
}

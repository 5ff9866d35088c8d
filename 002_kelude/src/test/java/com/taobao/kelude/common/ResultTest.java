package com.taobao.kelude.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.taobao.kelude.common.i18n.CommonDatai18nThreadLocal;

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
        assertEquals("${PRODUCT_CANNOT_BE_NULL}", result.getUntranslatedMessage());

        CommonDatai18nThreadLocal.set(Locale.ENGLISH);
        assertEquals("Product cannot be empty", result.getMessage());

        CommonDatai18nThreadLocal.set(Locale.SIMPLIFIED_CHINESE);
        assertEquals("产品不能为空", result.getMessage());
    }
}

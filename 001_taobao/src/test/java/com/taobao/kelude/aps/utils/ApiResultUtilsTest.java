/*
 * Checks the helpers that put API error types into results, translate them into mtop message
 * codes, and copy errors and paging data between results. The API error must be set first: the
 * mtop translation reads it from the result and otherwise gives null or leaves the result as it
 * was. A last test covers the mtop helper, which writes the mtop code directly.
 */
package com.taobao.kelude.aps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.aps.feedback.enums.ApiErrType;
import com.taobao.kelude.aps.mtop.enums.MtopErrType;
import com.taobao.kelude.aps.mtop.utils.MtopResultUtils;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ApiResultUtilsTest {

    @Test
    public void apiErrorBecomesMtopError() {
        Result<String> result = new Result<String>();
        // The detail "timeout" is appended to the type's message text, and the type carries error
        // code 1002.
        ApiResultUtils.setErr4Result(result, ApiErrType.ERR_FULLSEARCH_SEARCH_FAILED, "timeout");
        assertFalse(result.isSuccess());
        assertEquals(Integer.valueOf(1002), result.getErrorCode());
        assertEquals("Error occured while searching: timeout", result.getMessage());

        // With prefix "ERR_FULLSEARCH" the result gets the mtop type of the same name, and the
        // same object is returned for chaining.
        assertSame(result, ApiResultUtils.setMtopErrInfo(result, "ERR_FULLSEARCH"));
        assertEquals(MtopErrType.ERR_FULLSEARCH_SEARCH_FAILED.msgCode, result.getMsgCode());
        assertEquals("Error occured while searching: timeout", result.getMsgInfo());
    }

    @Test
    public void mtopInfoOnlyForKnownErrors() {
        Result<Integer> ok = new Result<Integer>(1);
        // A successful result is returned untouched, with no message code.
        assertSame(ok, ApiResultUtils.setMtopErrInfo(ok, "ERR_FULLSEARCH"));
        assertNull(ok.getMsgCode());
        // A failed result without a known API error code gives null.
        assertNull(ApiResultUtils.setMtopErrInfo(new Result<Integer>("failed"), "ERR_FULLSEARCH"));
        assertNull(ApiResultUtils.getMtopErrCode(null, "ERR_FULLSEARCH"));

        Result<String> other = new Result<String>();
        // With no detail argument the message is the type's text alone.
        ApiResultUtils.setErr4Result(other, ApiErrType.ERR_FULLSEARCH_OTHER);
        assertEquals("other error", other.getMessage());
    }

    @Test
    public void copiesErrorsAndPages() {
        PagedResult<List<String>> src = new PagedResult<List<String>>(Collections.singletonList("a"), 25, 3, 10);
        PagedResult<List<String>> dest = new PagedResult<List<String>>();
        // Copies the success flag and the total, page and page-size numbers (25, 3, 10).
        ApiResultUtils.copyPagedResult(src, dest);
        assertTrue(dest.isSuccess());
        assertEquals("25 3 10", dest.getTotalCount() + " " + dest.getToPage() + " " + dest.getPageSize());

        ApiResultUtils.setErr4Result(src, ApiErrType.ERR_FULLSEARCH_INVALID_PARA, "productId");
        Result<Integer> copy = new Result<Integer>();
        // The error code and message cross over even though the payload types differ.
        ApiResultUtils.copyErr4Result(src, copy);
        assertFalse(copy.isSuccess());
        assertEquals(Integer.valueOf(1001), copy.getErrorCode());
        assertEquals("Some parameters may be invalid: productId", copy.getMessage());
    }

    @Test
    public void mtopResultCarriesMtopCode() {
        Result<Integer> result = new Result<Integer>(1);
        // The result started as a success. It now fails with the generic ERROR_CODE, and the mtop
        // code and text go into msgCode and msgInfo.
        MtopResultUtils.setErr4Result(result, MtopErrType.ERR_NULL_PARA);
        assertFalse(result.isSuccess());
        assertEquals(Result.ERROR_CODE, result.getErrorCode());
        assertEquals("FAIL_NULL_PARA Some parameters may be invalid.", result.getMsgCode() + " " + result.getMsgInfo());

        Result<Integer> untouched = new Result<Integer>(1);
        // A null type leaves the result as it was.
        MtopResultUtils.setErr4Result(untouched, null);
        assertTrue(untouched.isSuccess());
    }
}

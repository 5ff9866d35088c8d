/*
 * Wraps one page of query data with paging metadata: page size, requested page, total row count
 * and a derived page count. The data-carrying constructors store the result and paging values,
 * then derive totalPages. The message-only constructors record a failure message, and optionally
 * an error code and success flag, leaving the paging defaults untouched.
 */
package com.taobao.kelude.common;

public class PagedResult<T> extends Result<T> {
    private static final long serialVersionUID = 1L;
    private Integer pageSize = 10;
    private Integer toPage = 1;

    private Integer totalCount = 0;

    private Integer totalPages = 0;

    public PagedResult() {
        super();
    }

    public PagedResult(T t, Integer totalResults, Integer pageNo, Integer pageSize) {
        super();
        this.setResult(t);
        this.toPage = pageNo;
        this.pageSize = pageSize;
        this.totalCount = totalResults;
        // The stored totalPages only changes when getTotalPages runs, so later setTotalCount or
        // setPageSize calls leave it stale until then.
        this.totalPages = getTotalPages();
    }

    public PagedResult(T t, Integer totalResults, Integer pageNo, Integer pageSize, Boolean success, String msg,
            Integer code) {
        this(t, totalResults, pageNo, pageSize);
        this.setSuccess(success);
        this.setErrorCode(code);
        // The message goes through addMessage, not addFailureMessage.
        this.addMessage(msg);
    }

    public PagedResult(String message) {
        super();
        addFailureMessage(message);
    }

    public PagedResult(String message, Integer errorCode) {
        super();
        addFailureMessage(message);
        setErrorCode(errorCode);
    }

    public PagedResult(String message, Integer errorCode, Boolean success) {
        super();
        addFailureMessage(message);
        setSuccess(success);
        setErrorCode(errorCode);
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getToPage() {
        return toPage;
    }

    public void setToPage(Integer toPage) {
        this.toPage = toPage;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getTotalPages() {
        if (totalCount == null) {
            return 0;
        }
        // Ceiling division in float, e.g. 25 rows with pageSize 10 gives 2.5, rounded up to 3; 0
        // rows gives 0.
        totalPages = (int) Math.ceil((float) totalCount / pageSize);
        return totalPages;
    }

    /**
     * Any value set here is overwritten by the next getTotalPages call unless totalCount is null.
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}

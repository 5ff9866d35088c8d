/*
 * Converts a PagedResult into a result that reports how many records and pages remain, copying the
 * payload, success flag and message list across.
 */
package com.taobao.kelude.common;

public class ListResult<T> extends Result<T> {

    private static final long serialVersionUID = 1L;
    /** 剩余记录数 **/
    private int remainCount;
    /** 剩余页面数 **/
    private int remainPages;
    private int pageSize;
    private boolean hasNextPage;

    public ListResult() {
        super();
    }

    /**
     * Copies totalCount into remainCount; hasNextPage is left false and must be set separately.
     */
    public ListResult(PagedResult<T> pagedResult) {
        this.setResult(pagedResult.getResult());
        this.setRemainCount(pagedResult.getTotalCount());
        this.setPageSize(pagedResult.getPageSize());
        this.setSuccess(pagedResult.isSuccess());
        // The message list is shared, not copied, so adding to one result's messages also changes
        // the other's.
        this.setMessages(pagedResult.getMessages());
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getRemainPages() {
        // Recomputed on every call. Example: remainCount 25 and pageSize 10 give 2.5, rounded up
        // to 3.
        this.remainPages = (int) Math.ceil((float) this.remainCount / this.pageSize);
        return remainPages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

}

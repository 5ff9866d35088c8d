/* Stand-in for the AK platform library (com.alibaba.ak.base.common.PagedResult): a paged answer envelope. Written from this project's call sites (type only). */
package com.alibaba.ak.base.common;

public class PagedResult<T> extends Result<T> {

    private static final long serialVersionUID = 1L;
}

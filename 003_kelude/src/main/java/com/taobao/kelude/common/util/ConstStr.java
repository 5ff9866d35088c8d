package com.taobao.kelude.common.util;

import com.taobao.kelude.search.model.BaseSearchQuery;

import java.util.List;

/**
 * 常量字符串
 */
public class ConstStr {

    /** 日期过滤的周期：today, yesterday, weekseven, weekfive, month */
    public static final List<String> DATE_PEROIDS = BaseSearchQuery.DATE_PEROIDS;
}

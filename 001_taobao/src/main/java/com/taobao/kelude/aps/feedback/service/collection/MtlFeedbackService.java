/*
 * Declares two readAppFeedbacks overloads over a from–to date range: one takes a page, a query map
 * and a JSON config, the other a Product.
 */
package com.taobao.kelude.aps.feedback.service.collection;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.aps.feedback.model.Product;

import java.util.Date;
import java.util.Map;

public interface MtlFeedbackService {

    void readAppFeedbacks(Integer page, Map<String, String> query, JSONObject config, Date from, Date to);

    void readAppFeedbacks(Product product, Date from, Date to);

}

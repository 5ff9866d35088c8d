/*
 * Declares a single call that adds an article to an offline queue.
 */
package com.taobao.kelude.aps.service.spider;

import com.taobao.kelude.common.Result;

public interface OtherService {

    public Result<String> addArticleOfflineQueue(Long articleId, Integer source,
            String delType);
}

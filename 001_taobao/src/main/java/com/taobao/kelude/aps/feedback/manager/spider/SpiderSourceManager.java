/*
 * Declares one operation that adds a SpiderUserSource and returns it wrapped in a Result.
 */
package com.taobao.kelude.aps.feedback.manager.spider;

import com.taobao.kelude.aps.spider.model.SpiderUserSource;
import com.taobao.kelude.common.Result;

public interface SpiderSourceManager {

  public Result<SpiderUserSource> addSource(SpiderUserSource spiderSource);
}

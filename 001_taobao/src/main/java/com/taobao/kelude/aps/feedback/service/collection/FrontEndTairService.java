/*
 * Declares storing and reading String values by String key, each wrapped in Result.
 */
package com.taobao.kelude.aps.feedback.service.collection;

import com.taobao.kelude.common.Result;

public interface FrontEndTairService {
    
    Result<Boolean> putDataToTair(String key, String value);

    Result<String> getDataFromTair(String key);
}

/*
 * Declares one lookup returning a BizConfig for a product id.
 */
package com.taobao.kelude.aps.feedback.service.common;

import com.taobao.kelude.aps.feedback.model.BizConfig;

public interface BizConfigService {

    BizConfig getBizConfig(Integer productId);
}

/*
 * Subclass of BaseModel adding just serialVersionUID 1; no fields.
 */
package com.taobao.kelude.aps.source.model;

import com.taobao.kelude.common.BaseModel;

public class SpiderTopicStatisticsBean extends BaseModel {

    private static final long serialVersionUID = 1L;

}

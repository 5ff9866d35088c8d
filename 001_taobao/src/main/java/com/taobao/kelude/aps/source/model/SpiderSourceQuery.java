/*
 * Subclass of BaseModel whose only member is serialVersionUID 1.
 */
package com.taobao.kelude.aps.source.model;

import com.taobao.kelude.common.BaseModel;

public class SpiderSourceQuery extends BaseModel {

    private static final long serialVersionUID = 1L;

}

/*
 * Subclass of BaseModel that declares only a serialVersionUID.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class AccessRestrict extends BaseModel {

    private static final long serialVersionUID = 1799687207969686209L;

}

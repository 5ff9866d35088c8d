/*
 * Subclass of BaseModel that declares only a serialVersionUID.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class FilterLog extends BaseModel {

    private static final long serialVersionUID = 1089148483438783899L;

}

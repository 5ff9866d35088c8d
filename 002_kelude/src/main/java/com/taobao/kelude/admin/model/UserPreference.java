/*
 * Subclass of BaseModel that declares only a serialVersionUID.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class UserPreference extends BaseModel {

    private static final long serialVersionUID = 1381567861136303951L;

}

/*
 * BaseModel subclass with no fields or methods of its own.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class UserConfiguration extends BaseModel {

    private static final long serialVersionUID = -1355549912628322544L;

}

/*
 * BaseModel subclass with no fields or methods of its own.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Tag extends BaseModel {

    private static final long serialVersionUID = 741182210960956060L;

}

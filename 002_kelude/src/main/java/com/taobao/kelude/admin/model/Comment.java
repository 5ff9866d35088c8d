/*
 * BaseModel subclass with no fields or methods of its own.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Comment extends BaseModel {

    private static final long serialVersionUID = -6100367846227583659L;

}

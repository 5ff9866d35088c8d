/*
 * BaseModel subclass with no fields or methods of its own.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Dynamic extends BaseModel {

    private static final long serialVersionUID = 5564188568988862813L;

}

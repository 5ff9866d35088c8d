/*
 * BaseModel subclass that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.project.model;

import com.taobao.kelude.common.BaseModel;

public class ChangeRequest extends BaseModel {

    private static final long serialVersionUID = -7791208663101291950L;

}

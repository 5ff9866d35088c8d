/*
 * BaseModel subclass with no fields or methods of its own.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Watcher extends BaseModel {

    private static final long serialVersionUID = -8707362267056790719L;

}

/*
 * Subclass of BaseModel that declares only a serialVersionUID.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Role extends BaseModel {

    private static final long serialVersionUID = 4562139357393033817L;

}

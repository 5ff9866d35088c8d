/*
 * Subclass of BaseModel that declares only a serialVersionUID.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class CustomValue extends BaseModel {

    private static final long serialVersionUID = -3456986493509799298L;

}

/*
 * Subclass of BaseModel that declares only a serialVersionUID.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Template extends BaseModel {

    private static final long serialVersionUID = 5967827577784734569L;

}

/*
 * BaseModel subclass that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.project.model;

import com.taobao.kelude.common.BaseModel;

public class ModuleOwner extends BaseModel {

    private static final long serialVersionUID = -333544589846977543L;

}

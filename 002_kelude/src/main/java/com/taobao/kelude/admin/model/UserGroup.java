/*
 * Declares only a serialVersionUID; all other behaviour comes from BaseModel.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class UserGroup extends BaseModel {

    private static final long serialVersionUID = -6953097193458335085L;

}

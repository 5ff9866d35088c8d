/*
 * Declares only a serialVersionUID; all other behaviour comes from BaseModel.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class CustomField extends BaseModel {

    private static final long serialVersionUID = -7380808876049078875L;

}

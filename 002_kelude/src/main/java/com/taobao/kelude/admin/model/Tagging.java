/*
 * Declares only a serialVersionUID; all other behaviour comes from BaseModel.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Tagging extends BaseModel {

    private static final long serialVersionUID = -6337778376572180702L;

}

/*
 * Declares only a serialVersionUID; all other behaviour comes from BaseModel.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Query extends BaseModel {

    private static final long serialVersionUID = -5116254880909443858L;

}

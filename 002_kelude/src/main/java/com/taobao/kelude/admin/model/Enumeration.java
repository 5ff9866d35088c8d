/*
 * Declares only a serialVersionUID; all other behaviour comes from BaseModel.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Enumeration extends BaseModel {

    private static final long serialVersionUID = 4517084810764718555L;

}

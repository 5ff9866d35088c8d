/*
 * Model class whose only declaration is a serialVersionUID; other state comes from BaseModel.
 */
package com.taobao.kelude.aps.kbm.model;

import com.taobao.kelude.common.BaseModel;

public class Question extends BaseModel {

    private static final long serialVersionUID = 1L;

}

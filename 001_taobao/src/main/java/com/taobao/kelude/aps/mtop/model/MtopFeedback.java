/*
 * Declares only a serialVersionUID, and inherits any other state from BaseModel.
 */
package com.taobao.kelude.aps.mtop.model;

import com.taobao.kelude.common.BaseModel;

public class MtopFeedback extends BaseModel {

    private static final long serialVersionUID = 1L;

}

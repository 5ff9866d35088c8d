/*
 * Model class declaring only a serialVersionUID, with all other state inherited from BaseModel.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class DataEventsDisplay extends BaseModel {

    private static final long serialVersionUID = 1L;

}

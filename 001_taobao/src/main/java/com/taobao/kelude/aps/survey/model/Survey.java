/*
 * Declares a model type that adds only a fixed serial version to BaseModel.
 */
package com.taobao.kelude.aps.survey.model;

import com.taobao.kelude.common.BaseModel;

public class Survey extends BaseModel {

    private static final long serialVersionUID = 1L;

}

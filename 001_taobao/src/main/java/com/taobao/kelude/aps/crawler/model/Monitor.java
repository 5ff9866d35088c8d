/*
 * Model class that declares only a serialVersionUID; any other state is inherited from BaseModel.
 */
package com.taobao.kelude.aps.crawler.model;

import com.taobao.kelude.common.BaseModel;

public class Monitor extends BaseModel {

    private static final long serialVersionUID = 1L;

}

/*
 * BaseModel subclass that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.project.model;

import com.taobao.kelude.common.BaseModel;

public class ProductlineQuery extends BaseModel {

    private static final long serialVersionUID = -8481138811516047097L;

}

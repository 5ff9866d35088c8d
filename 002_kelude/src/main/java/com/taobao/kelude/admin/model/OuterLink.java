/*
 * BaseModel subclass with no fields or methods of its own.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class OuterLink extends BaseModel {

    private static final long serialVersionUID = -8737197208216794705L;

}

/*
 * Subclass of BaseModel that declares only a serialVersionUID.
 */
package com.taobao.kelude.app.model;

import com.taobao.kelude.common.BaseModel;

public class App extends BaseModel {

    private static final long serialVersionUID = -246972985313499174L;

}

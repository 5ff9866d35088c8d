/*
 * Declares a Serializable model with no fields beyond its fixed serial version.
 */
package com.taobao.kelude.aps.umeng.model;

import java.io.Serializable;

public class MigrateJob implements Serializable {

    private static final long serialVersionUID = 1L;

}

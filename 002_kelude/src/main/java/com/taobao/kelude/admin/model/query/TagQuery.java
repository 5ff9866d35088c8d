/*
 * Serializable type that declares only its serialVersionUID, with no fields or methods.
 */
package com.taobao.kelude.admin.model.query;

import java.io.Serializable;

public class TagQuery implements Serializable {

    private static final long serialVersionUID = 8701774710957288165L;

}

/*
 * Serializable type that declares only its serialVersionUID, with no fields or methods.
 */
package com.taobao.kelude.admin.model.query;

import java.io.Serializable;

public class TemplateQuery implements Serializable {

    private static final long serialVersionUID = 7862584809989833191L;

}

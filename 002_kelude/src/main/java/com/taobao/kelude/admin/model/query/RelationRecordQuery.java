/*
 * Serializable type that declares only its serialVersionUID, with no fields or methods.
 */
package com.taobao.kelude.admin.model.query;

import java.io.Serializable;

public class RelationRecordQuery implements Serializable {

    private static final long serialVersionUID = 6150571862746901663L;

}

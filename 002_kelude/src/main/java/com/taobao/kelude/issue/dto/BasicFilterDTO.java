/*
 * Serializable DTO holding a single filter type string.
 */
package com.taobao.kelude.issue.dto;

import java.io.Serializable;

public class BasicFilterDTO implements Serializable {

    private static final long serialVersionUID = 2221280876497966325L;

    /**
     * The one named type value this class declares; setType accepts any string.
     */
    public static final String FILTER_TYPE_USER = "user";

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

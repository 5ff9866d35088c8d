/*
 * Serializable DTO that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.issue.dto;

import java.io.Serializable;

public class FilterValueDTO implements Serializable {

    private static final long serialVersionUID = -3444625673302323484L;

}

/*
 * Serializable type that declares only its serialVersionUID.
 */
package com.taobao.kelude.common;

import java.io.Serializable;

public class Page implements Serializable {

    private static final long serialVersionUID = 6324139136637280564L;

}

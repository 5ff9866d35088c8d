/*
 * Serializable class with no state of its own beyond its serialVersionUID.
 */
package com.taobao.kelude.aps.opensearch;

import java.io.Serializable;

public class SearchResult implements Serializable {

    private static final long serialVersionUID = 1L;

}

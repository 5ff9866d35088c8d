/*
 * Implements Serializable, adding only serialVersionUID 1; no other members.
 */
package com.taobao.kelude.aps.spider.model;

import java.io.Serializable;

public class SpiderUserSource implements Serializable {

    private static final long serialVersionUID = 1L;

}

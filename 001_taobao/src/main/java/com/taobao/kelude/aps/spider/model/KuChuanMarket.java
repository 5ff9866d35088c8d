/*
 * Serializable class with serialVersionUID 1 as its sole member.
 */
package com.taobao.kelude.aps.spider.model;

import java.io.Serializable;

public class KuChuanMarket implements Serializable {

    private static final long serialVersionUID = 1L;

}

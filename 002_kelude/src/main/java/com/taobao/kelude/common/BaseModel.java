/*
 * Serializable, cloneable base for all entity models; declares nothing else.
 */
package com.taobao.kelude.common;

import java.io.Serializable;

/**
 * Description: 所有的实体都继承该类
 */
public abstract class BaseModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 3687652975104171004L;

}

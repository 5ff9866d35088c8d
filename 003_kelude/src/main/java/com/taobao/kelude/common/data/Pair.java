/*
 * Mutable generic key and value holder that is Serializable; serializing it succeeds only if the
 * key and value are themselves serializable.
 */
package com.taobao.kelude.common.data;

import java.io.Serializable;

/**
 * 键值对
 */
public class Pair<K, V> implements Serializable {

    private static final long serialVersionUID = -6374619322520424567L;

    private K key;

    private V value;

    /**
     * Both parts may be null; no checks are made.
     */
    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}

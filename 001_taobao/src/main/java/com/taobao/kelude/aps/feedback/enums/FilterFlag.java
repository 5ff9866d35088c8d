/*
 * Two filter origins, machine as key 0 and human as key 1, with no lookup method.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum FilterFlag {
    MACHINE(0, "机器过滤"), HUMAN(1,"人工过滤");
    
    public int key;
    public String description;
    
    private FilterFlag(int key, String description) {
        this.key = key;
        this.description = description;
    }
}

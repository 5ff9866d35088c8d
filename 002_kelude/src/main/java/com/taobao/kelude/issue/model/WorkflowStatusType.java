/*
 * Fixed set of workflow status categories, each with a numeric index, a lowercase code, a Chinese
 * label and a hex display color.
 */
package com.taobao.kelude.issue.model;

public enum WorkflowStatusType {
    
    DOING(2, "doing", "处理中", "#F5A623"), 
    DONE(3, "done", "已完成", "#B2B2B2"),
    
    /**
     * Shares index 3 with DONE, so the index alone cannot tell the two apart.
     */
    CANCEL(3, "cancel", "已取消", "#B2B2B2"), 
    
    TODO(1, "todo", "待处理", "#4990E2"), 
    DONE_NORMAL(4, "done_normal", "正常结束", "#B2B2B2"),
    DONE_ABNORMAL(5, "done_abnormal", "异常结束", "#B2B2B2")
    
    ;

    private Integer index;

    /**
     * Returned by getName, which differs from Enum.name(): DOING.getName() gives "doing",
     * DOING.name() gives "DOING".
     */
    private String  name;

    private String  nameCh;

    private String  color;
    
    private WorkflowStatusType(Integer index, String name, String nameCh, String color) {
        this.index = index;
        this.name = name;
        this.nameCh = nameCh;
        this.color = color;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getNameCh() {
        return nameCh;
    }

    public String getColor() {
        return color;
    }

}

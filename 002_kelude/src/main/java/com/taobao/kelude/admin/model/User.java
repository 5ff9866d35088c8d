/*
 * Extends BaseModel with an id, staffId, displayName and source. It also defines public Integer
 * codes for account kinds (stamps 1 to 8) and for the active status (1). The codes are boxed
 * Integer objects, so compare them with equals: == on boxed values compares references and works
 * only because of the small-value cache.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class User extends BaseModel {

    private static final long serialVersionUID = 1748561646372328066L;

    /** 正式员工 */
    public static final Integer STAMP_FULLTIME     = 1;
    /** 外包 */
    public static final Integer STAMP_OUTSOURCE    = 2;
    /** 兼职/实习 */
    public static final Integer STAMP_PARTTIME     = 3;
    /** 外部人员 */
    public static final Integer STAMP_OUTSIDE      = 4;
    /** 外部用户 */
    public static final Integer STAMP_EXTERNAL     = 5;
    /** 旧外部用户 */
    public static final Integer STAMP_EXTERNAL_OLD = 6;
    /** 系统账号 */
    public static final Integer STAMP_SYSTEM       = 7;
    /** 用户组 */
    public static final Integer STAMP_USERGROUP    = 8;

    /** 在职 */
    public static final Integer STATUS_ACTIVE      = 1;

    /**
     * The id is a boxed Integer and stays null until it is set.
     */
    private Integer id;
    /**
     * staffId is a String held apart from the numeric id; the two are set independently.
     */
    private String staffId;
    private String displayName;
    private String source;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}

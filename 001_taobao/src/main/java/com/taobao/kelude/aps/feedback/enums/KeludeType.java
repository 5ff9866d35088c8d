package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 *	kelude 信息 类型  
 * @className: KeludeType
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum KeludeType {

    // issue_associates表的target_type类型为ApsFeedback 
    Target_Type_ApsFeedback("ApsFeedback", "issue_associates表target_type类型为ApsFeedback");

    /**
     * Only key holds the target_type string, while value is a readable note. Both fields are
     * public and assignable.
     */
    public String key;
    public String value;
    
    private KeludeType(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

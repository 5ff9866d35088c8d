/*
 * Describes one condition of an advanced search: a field name, a comparison taken from the
 * CONDITION_ constants, a value, optional left and right parentheses, and an AND/OR joiner. The
 * parenthesis and joiner fields let several filters be combined into one grouped expression. A new
 * instance means subject equal to the empty string, joined with AND. getValueFormat infers from
 * the field name whether the value is handled as int or string, and clone returns a shallow copy.
 */
package com.taobao.kelude.common.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 高级检索列表过滤实体
 */
public class AdvancedFilter implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * 等于（包含）
     */
    public static final String CONDITION_EQUAL = "equal";

    /**
     * 不等于（不包含）
     */
    public static final String CONDITION_UNEQUAL = "unequal";
    /**
     * 包含（精确搜索）
     */
    public static final String CONDITION_INCLUDE = "include";
    /**
     * 不包含
     */
    public static final String CONDITION_EXCLUDE = "exclude";

    /**
     * 小于
     */
    public static final String CONDITION_LESS_THAN = "lessthan";
    /**
     * 大于
     */
    public static final String CONDITION_MORE_THAN = "morethan";
    
    /**
     * 小于等于
     */
    public static final String CONDITION_LESS_THAN_EQUAL = "lessthanEqual";
    /**
     * 大于等于
     */
    public static final String CONDITION_MORE_THAN_EQUAL = "morethanEqual";
    
    /**
     * 为空
     */
    public static final String CONDITION_NULL = "null";
    /**
     * 不为空
     */
    public static final String CONDITION_NOT_NULL = "notNull";

    /**
     * 与
     */
    public static final String BOOLEAN_CLAUSE_AND = "AND";
    /**
     * 或
     */
    public static final String BOOLEAN_CLAUSE_OR = "OR";

    private Integer serialId;// 编号
    private String fieldName = "subject";// 高级筛选条件
    private Boolean leftParentheses = false;// 左括号
    private String condition = CONDITION_EQUAL;// 筛选范围
    private String value = "";// 查询值
    private Boolean rightParentheses = false;// 右括号
    private String andOr = BOOLEAN_CLAUSE_AND;// 与或
    private String type = "stirng";// 类型(int,date,string)
    private String cfFieldFormat;

    public AdvancedFilter() {

    }

    /**
     * Leaves serialId, type and cfFieldFormat at their defaults; no argument is checked, so a null
     * passed in replaces the default for that field.
     */
    public AdvancedFilter(Boolean leftParentheses, String fieldName, String condition, String value, Boolean rightParentheses, String andOr) {
        this.leftParentheses = leftParentheses;
        this.fieldName = fieldName;
        this.condition = condition;
        this.value = value;
        this.rightParentheses = rightParentheses;
        this.andOr = andOr;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Boolean getLeftParentheses() {
        return leftParentheses;
    }

    public void setLeftParentheses(Boolean leftParentheses) {
        this.leftParentheses = leftParentheses;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getRightParentheses() {
        return rightParentheses;
    }

    public void setRightParentheses(Boolean rightParentheses) {
        this.rightParentheses = rightParentheses;
    }

    public String getAndOr() {
        return andOr;
    }

    public void setAndOr(String andOr) {
        this.andOr = andOr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCfFieldFormat() {
        return cfFieldFormat;
    }

    public void setCfFieldFormat(String cfFieldFormat) {
        this.cfFieldFormat = cfFieldFormat;
    }

    /**
     * 根据字段名推断查询值的类型
     * 
     * @return type:int 或 string
     */
    public String getValueFormat() {
        // A null field name falls back to string instead of failing on toLowerCase.
        if (this.fieldName == null) {
            return "string";
        }
        // Case and underscores are dropped before the suffix checks, so Assigned_To_Id becomes
        // assignedtoid and then matches the id suffix.
        String name = fieldName.toLowerCase().replaceAll("_", "");
        // Any normalized name ending in id, ids, path, paths or datetype, or equal to version or
        // module, is int; for example moduleIdPath becomes moduleidpath and ends with path.
        if (name.endsWith("id") || name.endsWith("datetype") ||// 日期种类
            name.endsWith("ids") || name.endsWith("path") || name.endsWith("paths") ||
            "version".equals(name) || "module".equals(name)) {
            return "int";
        }

        // This list is matched against the raw fieldName, not the normalized one, so statusStage
        // gives int while status_stage normalizes to statusstage, matches no suffix, and falls
        // through to string.
        List<String> issueIntFields = Arrays.asList(new String[] { "solution", "statusStage", "isPrivate","hasVersion","hasAttachment","scope"});
        if (issueIntFields.contains(fieldName)) {
            return "int";
        }

        return "string";
    }

    /*
     * 浅拷贝
     */
    @Override
    public Object clone() {
        AdvancedFilter filter = null;
        try {
            // super.clone copies each field reference, so both objects share the same String and
            // Boolean instances; these are immutable, so a setter on the copy leaves the original
            // unchanged.
            filter = (AdvancedFilter) super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return filter;

    }

}

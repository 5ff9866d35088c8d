/*
 * BaseModel subclass holding a custom field's default value, its possible values and a
 * description, all as plain strings.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssueTemplateCustomFieldConfig extends BaseModel {

    private static final long serialVersionUID = 547648627238891749L;

    private String defaultValue;
    /**
     * Held as one unparsed string; this class does no splitting and does not check defaultValue
     * against it.
     */
    private String possibleValues;
    private String description;

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getPossibleValues() {
        return possibleValues;
    }

    public void setPossibleValues(String possibleValues) {
        this.possibleValues = possibleValues;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}

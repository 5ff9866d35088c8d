/*
 * Serializable parameter bean with an id, a list of string values, a field format, a time period
 * and a class name. It does no validation or copying: setValues keeps the caller's list itself, so
 * later changes to that list show through getValues. Class name has a getter but no setter here.
 */
package com.taobao.kelude.common.util;

import java.io.Serializable;
import java.util.List;

public class CVParam implements Serializable {

    private static final long serialVersionUID = 2739456713202102784L;

    private Integer id;
    private List<String> values;
    private String fieldFormat;
    private String timePeriod;
    private String className;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public String getFieldFormat() {
        return fieldFormat;
    }

    public void setFieldFormat(String fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String getClassName() {
        return className;
    }

}

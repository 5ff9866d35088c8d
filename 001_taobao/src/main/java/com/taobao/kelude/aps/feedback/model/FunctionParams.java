/*
 * Names a function and carries its argument list. Each argument is a FunctionParam holding a raw
 * string value, a FunctionParamType tag, a field name and a separate field value of any type. The
 * outer class, nested class and enum hold data only, and nothing here checks that the populated
 * fields agree with the tag.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;
import java.util.List;

public class FunctionParams implements Serializable {

    private static final long serialVersionUID = 4085934320344033861L;

    String               functionName;
    /**
     * Null, not an empty list, until the two-argument constructor or setParams supplies one.
     */
    List<FunctionParam>  params                  = null;
    
    public FunctionParams() {
        
    }
    
    public FunctionParams(String functionName, List<FunctionParam> params){
        this.functionName = functionName;
        this.params = params;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public List<FunctionParam> getParams() {
        return params;
    }

    public void setParams(List<FunctionParam> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "FunctionParams [functionName=" + functionName + ", params=" + params + "]";
    }

    /**
     * Static, so instances exist independently of any FunctionParams.
     */
    public static class FunctionParam {

        String            value;

        FunctionParamType paramType;

        String            cfsField;
        
        /**
         * Typed Object, so it can hold a value of any kind alongside the string value above.
         */
        Object            fieldValue;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public FunctionParamType getParamType() {
            return paramType;
        }

        public void setParamType(FunctionParamType paramType) {
            this.paramType = paramType;
        }

        public Object getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(Object fieldValue) {
            this.fieldValue = fieldValue;
        }

        public String getCfsField() {
            return cfsField;
        }

        public void setCfsField(String cfsField) {
            this.cfsField = cfsField;
        }

        @Override
        public String toString() {
            return "FunctionParam [value=" + value + ", paramType=" + paramType + ", cfsField=" + cfsField
                    + ", fieldValue=" + fieldValue + "]";
        }

    }

    /**
     * Declaration order fixes the ordinals: NUMBER is 0 and CUSTOM is 3.
     */
    public static enum FunctionParamType {
        NUMBER, STRING, FIELD, CUSTOM
    }
}

/*
 * Plain class with no fields or methods, not Serializable and not a BaseModel.
 */
package com.taobao.kelude.top.model;

public class IssueRelatedCode {

}

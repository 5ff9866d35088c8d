/*
 * Declares the builders that a search query uses to turn field values into query-string clauses.
 * Each builder takes an operator such as "AND" that joins its clause to the text before it;
 * ProjectQuery passes an empty operator for its first clause.
 */
package com.taobao.kelude.search.model;

import com.taobao.kelude.common.util.AdvancedFilter;
import com.taobao.kelude.common.util.CVParam;

import java.util.Date;
import java.util.List;

public interface SearchDriver {

    /**
     * Builds a main-query clause matching the value against the named field.
     */
    public String makeQueryString(String op, String fieldName, String fieldValue, String type);

    public String makeQueryString(String op, String fieldName, List<?> values, String fieldType);

    public String makeFilterQueryString(String op, String fieldName, Integer fieldValue);

    public String makeFilterQueryString(String op, String fieldName, Long fieldValue);

    public String makeFilterQueryString(String op, String fieldName, String fieldValue);

    public String makeFilterQueryString(String op, String fieldName, List<?> fieldValue);

    public String makeIntegerFilterQueryString(String op, String fieldName, List<Integer> fieldValue);

    public String makeStringFilterQueryString(String op, String fieldName, List<String> fieldValue);

    /**
     * Range clause on a field between two times; ProjectQuery uses it for its updated and created
     * windows.
     */
    public String makeFilterQueryString(String op, String fieldName, Date sTime, Date eTime);

    /**
     * Range clause with integer bounds.
     */
    public String makeFilterQueryString(String op, String fieldName, Integer sDate, Integer eDate);

    /**
     * Clauses that exclude the listed values instead of matching them.
     */
    public String makeNotIntegerQueryString(String op, String fieldName, List<Integer> fieldValue);

    public String makeNotStringQueryString(String op, String fieldName, List<String> fieldValue);

    /**
     * Clause for a field with no value.
     */
    public String makeBlankQueryForInt(String op, String fieldName);

    public String makeBlankQueryForString(String op, String fieldName);

    /**
     * Clause for a field that has any value.
     */
    public String makeExistsQueryForInt(String op, String fieldName);

    public String makeExistsQueryForString(String op, String fieldName);

    /**
     * Returns the value with query-syntax characters escaped; ProjectQuery applies it in several
     * setters before storing.
     */
    public String escapeSpecialQueryCharacter(String fieldValue);

    public String makeCustomFieldFilterQueryString(String op, List<CVParam> concreteCF);

    //高级过滤
    public String makeAdvancedFilterQueryString(String op, List<AdvancedFilter> advancedList);
}

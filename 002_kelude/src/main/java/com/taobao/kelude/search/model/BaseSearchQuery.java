/*
 * Holds the mutable state of one search: main query q, filter query fq, sort, offset/limit paging,
 * facet fields and a free-form options map. Query syntax is not built here; each make helper
 * forwards to the configured SearchDriver, so a driver must be set before any helper or
 * construct() runs. construct() is the finishing step: it requires the driver, calls the
 * subclass's freeze(), then strips a leading AND or OR from q and fq.
 */
package com.taobao.kelude.search.model;

import com.taobao.kelude.common.util.AdvancedFilter;
import com.taobao.kelude.common.util.CVParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public abstract class BaseSearchQuery implements Serializable {

	private static final long serialVersionUID = 1L;
	
    //AND,OR,NOT... 大小写敏感

    public static final String QUERY_OP_AND = "AND";
    public static final String QUERY_OP_OR = "OR";
    public static final String QUERY_OP_NOT = "NOT";
    public static final String QUERY_OP_NONE = "";
    
    //boost
	public static final String BOOST_NONE				= "";
	public static final String BOOST_DEFAULT		= "^20";

    public static final String DATE_PERIOD_TODAY = "today";
    public static final String DATE_PERIOD_YESTERDAY = "yesterday";
    public static final String DATE_PERIOD_WEEK_SEVEN = "weekseven";
    public static final String DATE_PERIOD_WEEK_FIVE = "weekfive";
    public static final String DATE_PERIOD_MONTH = "month";

    public static final String DATE_PERIOD_AGO = "ago";
    public static final String DATE_PERIOD_AFTER = "after";
    
    /**
     * Lists only the five relative periods; "ago" and "after" are not in it, and the list is a
     * mutable ArrayList.
     */
    public static final List<String> DATE_PEROIDS = new ArrayList<String>(
    		Arrays.asList(
    				DATE_PERIOD_TODAY,DATE_PERIOD_YESTERDAY,DATE_PERIOD_WEEK_SEVEN,DATE_PERIOD_WEEK_FIVE,DATE_PERIOD_MONTH
    				));

    /**
     * Both start as empty strings rather than null, so callers can append clauses directly and
     * construct() sees a blank value rather than null.
     */
    protected String q = "";
    protected String fq = "";
    
    protected String sort;


    /**
     * Facet fields and this flag are set independently here, so setFacetFields does not turn the
     * flag on.
     */
    protected boolean isFacetQuery = false;
    
    protected Set<String> facetFields = new HashSet<String>();

    /**
     * Every make helper and construct() dereferences this; construct() throws a RuntimeException
     * if it is null.
     */
    protected SearchDriver searchDriver;

    /**
     * Defaults page from the first result, 15 per page.
     */
    protected int offset = 0;
    protected int limit = 15;

    /**
     * Backing store for the typed getters below, keyed by parameter name; the getters cast without
     * checking, so a value stored under the wrong type fails with ClassCastException only when it
     * is read.
     */
    protected Map<String, Object> opts = new HashMap<String, Object>();

    
    /**
     * 当前登陆用户
     */
    protected String currentStaffId;

    public BaseSearchQuery() {
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getFq() {
        return fq;
    }

    public void setFq(String fq) {
        this.fq = fq;
    }
    
    public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public Map<String, Object> getOpts() {
        return opts;
    }    

    public Object get(String name) {
        return opts.get(name);
    }
    
    /**
     * Returns null when the key is absent.
     */
    public String getString(String name) {
        return (String) opts.get(name);
    }
    
    public Integer getInteger(String name) {
        return (Integer) opts.get(name);
    }
    
    /**
     * An absent key reads as false, not null; a present non-Boolean value throws
     * ClassCastException.
     */
    public Boolean getBoolean(String name) {
        Object o = opts.get(name);
        if (o == null) {
            return false;
        }
        return (Boolean) o;
    }
    
    /**
     * Null or empty names are ignored without error, while a null value is stored and later reads
     * back as absent.
     */
    public void put(String name, Object value) {
        if(name == null || name.isEmpty()) {
            return;
        }
        opts.put(name, value);
    }

    /**
     * Unchecked cast: the list's elements are not verified to be Strings.
     */
    @SuppressWarnings("unchecked")
	public List<String> getList(String name) {
        return (List<String>) opts.get(name);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Set<String> getFacetFields() {
        return facetFields;
    }

    public void setFacetFields(Set<String> facetFields) {
        this.facetFields = facetFields;
    }

    public SearchDriver getSearchDriver() {
		return searchDriver;
	}

	public void setSearchDriver(SearchDriver searchDriver) {
		this.searchDriver = searchDriver;
	}


    public boolean isFacetQuery() {
        return isFacetQuery;
    }

    public void setFacetQuery(boolean isFacetQuery) {
        this.isFacetQuery = isFacetQuery;
    }

    public String getCurrentStaffId() {
        return currentStaffId;
    }

    public void setCurrentStaffId(String currentStaffId) {
        this.currentStaffId = currentStaffId;
    }


    /**
     * The order matters: freeze() runs before the stripping, so any leading operator left in q or
     * fq after freeze is also removed.
     */
    public void construct(){
        if(searchDriver == null){
            throw new RuntimeException("no search driver configured");
        }

        // freeze
        freeze();
        this.setQ(this.removeFirstAndOr(this.getQ()));
        this.setFq(this.removeFirstAndOr(this.getFq()));
    }

    /**
     * Trims, then drops one leading "AND" or "OR" prefix; a leading NOT is kept, the space after
     * the removed word is kept, and blank or null input is returned unchanged. Example: "  AND
     * (a:1) OR (b:2)" becomes " (a:1) OR (b:2)".
     */
    private String removeFirstAndOr(String q) {
        if (StringUtils.isNotBlank(q)) {
            q = q.trim();
            if (q.startsWith(QUERY_OP_AND)) {
                q = q.replaceFirst(QUERY_OP_AND, "");
            } else if (q.startsWith(QUERY_OP_OR)) {
                q = q.replaceFirst(QUERY_OP_OR, "");
            }

        }
        return q;
    }

    /**
     * Subclass hook called by construct() after the driver check and before operator stripping.
     */
    protected abstract void freeze();

    protected String makeQueryString(String queryOperator
            , String fieldName, String stringValue, String boost ){
    	return searchDriver.makeQueryString(queryOperator, fieldName, stringValue, boost);
    }

    /**
     * A null value yields an empty string without calling the driver.
     */
    protected String makeQueryString(String queryOperator
            , String fieldName, Integer intValue, String boost) {
        if(intValue == null){
            return "";
        }
        return searchDriver.makeQueryString(queryOperator, fieldName, String.valueOf(intValue), boost);
    }

    protected String makeQueryString(String queryOperator
            , String fieldName, List<?> values, String boost) {
    	return searchDriver.makeQueryString(queryOperator, fieldName, values, boost);
    }


    protected String makeFilterQueryString(String filterOperator
            , String fieldName, Integer value) {
    	return searchDriver.makeFilterQueryString(filterOperator, fieldName, value);
    }

    protected String makeFilterQueryString(String filterOperator
            , String fieldName, Long value) {
    	return searchDriver.makeFilterQueryString(filterOperator, fieldName, value);
    }

    protected String makeFilterQueryString(String filterOperator
            , String fieldName, String value) {
    	return searchDriver.makeFilterQueryString(filterOperator, fieldName, value);
    }

    protected String makeFilterQueryString(String filterOperator
            , String fieldName, List<?> values) {
    	return searchDriver.makeFilterQueryString(filterOperator, fieldName, values);
    }

    protected String makeIntegerFilterQueryString(String filterOperator
            , String fieldName, List<Integer> values) {
    	return searchDriver.makeIntegerFilterQueryString(filterOperator, fieldName, values);
    }

    protected String makeStringFilterQueryString(String filterOperator
            , String fieldName, List<String> values) {
    	return searchDriver.makeStringFilterQueryString(filterOperator, fieldName, values);
    }

    protected String makeFilterQueryString(String filterOperator
            , String fieldName, Date startYYYMMDD, Date endYYYYMMDD) {
    	return searchDriver.makeFilterQueryString(filterOperator, fieldName, startYYYMMDD, endYYYYMMDD);
    }

    protected String makeFilterQueryString(String filterOperator
            , String fieldName, Integer min, Integer max) {
    	return searchDriver.makeFilterQueryString(filterOperator, fieldName, min, max);
    }

    protected String makeNotIntegerQueryString(String filterOperator
            , String fieldName, List<Integer> values) {
    	return searchDriver.makeNotIntegerQueryString(filterOperator, fieldName, values);
    }

    protected String makeNotStringQueryString(String filterOperator
            , String fieldName, List<String> values) {
    	return searchDriver.makeNotStringQueryString(filterOperator, fieldName, values);
    }

    /**
     * Subclasses may override this.
     */
    protected String escapeSpecialQueryCharacter(String q) {
        return searchDriver.escapeSpecialQueryCharacter(q);
    }

    protected String makeExistsQueryForInt(String filterOperator, String fieldName) {
        return searchDriver.makeExistsQueryForInt(filterOperator, fieldName);
    }

    protected String makeExistsQueryForString(String filterOperator, String fieldName) {
        return searchDriver.makeExistsQueryForString(filterOperator, fieldName);
    }

    protected String makeBlankQueryForInt(String filterOperator, String fieldName) {
        return searchDriver.makeBlankQueryForInt(filterOperator, fieldName);
    }

    protected String makeBlankQueryForString(String filterOperator, String fieldName) {
        return searchDriver.makeBlankQueryForString(filterOperator, fieldName);
    }
    
    /**
     * Public, unlike the other helpers, so code outside the class can build these clauses too.
     */
    public String makeCustomFieldFilterQueryString(String operator, List<CVParam> cvparams) {
        return searchDriver.makeCustomFieldFilterQueryString(operator, cvparams);
    }
    
    public String makeAdvancedFilterQueryString(String operator, List<AdvancedFilter> advancedFilters) {
        return searchDriver.makeAdvancedFilterQueryString(operator, advancedFilters);
    }
}

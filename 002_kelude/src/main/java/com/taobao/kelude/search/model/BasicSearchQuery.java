/*
 * Extends the base query with Solr-style parameters that are kept in the options map under Solr
 * parameter names such as "fl", "q.op", "mm" and "facet.limit". The keyword is escaped before it
 * is stored. A family of makeSolrQueryString builders turns a field and a value, list or date
 * range into a clause of the form " OP (field:value) ". Each builder falls back to
 * defaultQueryOperator when no operator is given and returns "" when there is nothing to match.
 */
package com.taobao.kelude.search.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public abstract class BasicSearchQuery extends BaseSearchQuery implements Serializable {

	private static final long serialVersionUID = -3695051958533424355L;

	/**
	 * Greedy outer groups make group 2 the last whole-word AND/OR/NOT in the string, with group 1
	 * the text before it and group 3 the text after it.
	 */
	private final static Pattern OPT_PATTERN = Pattern.compile("(.*)\\b(AND|OR|NOT)\\b(.*)");

    private String keyword;

    private String start;

    private String rows;

    public final static String FACET_SORT_COUNT = "count";
    public final static String FACET_SORT_INDEX = "index";

    private String defType;

    public String getFl() {
        return getString("fl");
    }

    public void setFl(String fl) {
        put("fl", fl);
    }

    /**
     * Resets q, sort and fq to empty strings and stores "q.op" as "AND" in the options map, so
     * getOp() reads "AND" until changed.
     */
    public BasicSearchQuery() {
        super();
        this.q = "";
        this.sort = "";
        this.fq = "";
        this.setOp(QUERY_OP_AND);
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public Set<String> getFacetField() {
        return facetFields;
    }

    /**
     * Replaces the contents of the existing set instead of swapping the reference, and marks the
     * query as a facet query.
     */
    public void setFacetField(Set<String> facetField) {
        this.facetFields.clear();
        this.facetFields.addAll(facetField);

        this.setFacetQuery(true);
    }

    public void addFacetField(Collection<String> f) {
        this.facetFields.addAll(f);

        this.setFacetQuery(true);
    }

    public void addFacetField(String f) {
        this.facetFields.add(f);

        this.setFacetQuery(true);
    }

    public void removeFacetFiled(String f) {
        this.facetFields.remove(f);

        this.setFacetQuery(true);
    }

    /**
     * Leaves the facet-query flag as it was.
     */
    public void clearFacetField() {
        this.facetFields.clear();
    }

    public Integer getMinFacetCount() {
        return getInteger("minFacetCount");
    }

    public void setMinFacetCount(Integer minFacetCount) {
        put("minFacetCount", minFacetCount);
    }

    public String getFacetSortMethod() {
        return this.getString("facetSortMethod");
    }

    public void setFacetSortMethod(String facetSortMethod) {
        put("facetSortMethod", facetSortMethod);
    }

    public String getDefType() {
        return getString("defType");
    }

    public void setDefType(String defType) {
        put("defType", defType);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * The stored keyword is already escaped, so it must not be escaped again before use.
     */
    public void setKeyword(String keyword) {
        this.keyword = this.escapeSpecialQueryCharacter(keyword);
    }

    public Integer getFacetLimit() {
        return getInteger("facet.limit");
    }

    public void setFacetLimit(Integer facetLimit) {
        put("facet.limit", facetLimit);
    }

    public String getAlt() {
        return getString("q.alt");
    }

    public void setAlt(String alt) {
        put("q.alt", alt);
    }

    public String getMm() {
        return getString("mm");
    }

    public void setMm(String mm) {
        put("mm", mm);
    }

    public List<String> getQf() {
        return getList("qf");
    }

    public void setQf(List<String> qf) {
        put("qf", qf);
    }

    public String getBf() {
        return getString("bf");
    }

    public void setBf(String bf) {
        put("bf", bf);
    }

    public String getOp() {
        return getString("q.op");
    }

    public void setOp(String op) {
        put("q.op", op);
    }

    public List<String> getPf() {
        return getList("pf");
    }

    public void setPf(List<String> pf) {
        put("pf", pf);
    }

    public Integer getFacetOffcet() {
        return getInteger("facet.offset");
    }

    public void setFacetOffcet(Integer facetOffcet) {
        put("facet.offset", facetOffcet);
    }

    public String getFacetDate() {
        return getString("facet.date");
    }

    public void setFacetDate(String facetDate) {
        put("facet.date", facetDate);
    }

    public String getFacetDateStart() {
        return getString("facet.date.start");
    }

    public void setFacetDateStart(String facetDateStart) {
        put("facet.date.start", facetDateStart);
    }

    public String getFacetDateEnd() {
        return getString("facet.date.end");
    }

    public void setFacetDateEnd(String facetDateEnd) {
        put("facet.date.end", facetDateEnd);
    }

    public String getFacetDateGap() {
        return getString("facet.date.gap");
    }

    public void setFacetDateGap(String facetDateGap) {
        put("facet.date.gap", facetDateGap);
    }

    public String getFacetDateHardend() {
        return getString("facet.date.hardend");
    }

    public void setFacetDateHardend(String facetDateHardend) {
        put("facet.date.hardend", facetDateHardend);
    }

    public List<String> getBq() {
        return getList("bq");
    }

    public void setBq(List<String> bq) {
        put("bq", bq);
    }

    public Boolean isIssueFacet() {
        return getBoolean("isIssueFacet");
    }

    public void setIssueFacet(Boolean isIssueFacet) {
        put("isIssueFacet", isIssueFacet);
    }

    public String getHl() {
        return getString("hl");
    }

    public void setHl(String hl) {
        put("hl", hl);
    }

    /**
     * Overrides the driver-backed escape, so this class does not use the SearchDriver for
     * keywords.
     */
    @Override
    public String escapeSpecialQueryCharacter(String keyword) {
        if (StringUtils.isBlank(keyword)) {
            return keyword;
        }
        String tmp = new String(keyword);

        // AND,OR,NOT... 大小写敏感, 位于首尾的操作符转为小写
        Matcher matcher = OPT_PATTERN.matcher(tmp);
        // An operator word is lowercased only when it has blank text on one side, and matching
        // restarts on the new string after each change. Example: "AND x OR" first lowercases the
        // trailing OR, then the leading AND, giving "and x or". An operator with text on both
        // sides, as in "a AND b", stays uppercase.
        while (matcher.find()) {
            if (StringUtils.isBlank(matcher.group(1)) || StringUtils.isBlank(matcher.group(3))) {
                tmp = tmp.substring(0, matcher.start(2)) + matcher.group(2).toLowerCase() + tmp.substring(matcher.end(2));
                matcher = OPT_PATTERN.matcher(tmp);
            }
        }

        // 转义反斜杠及查询语法中的特殊字符
        tmp = tmp.replace("\\", "\\\\");
        StringBuffer sb = new StringBuffer();
        // Backslashes were doubled first because the backslashes added here must not be escaped
        // again. This class covers &, |, !, parentheses, braces, brackets, ^, ~, *, ?, :, + and -,
        // so "a:(b)" becomes "a\:\(b\)".
        String regex = "[\\&|!(){}\\[\\]^~*?:(\\)+-]";
        Pattern pattern = Pattern.compile(regex);
        matcher = pattern.matcher(tmp);
        // The replacement "\\\\" plus the matched character produces one literal backslash
        // followed by that character.
        while (matcher.find()) {
            matcher.appendReplacement(sb, "\\\\" + matcher.group());
        }
        matcher.appendTail(sb);

        return sb.toString();

    }

    /**
     * Because this is empty, a builder called without an operator emits a space, an empty operator
     * and another space, e.g. "  (id:5) ".
     */
    private String defaultQueryOperator = QUERY_OP_NONE;
    
    /**
     * These carry the same values as the constants in the base class.
     */
    public static final String QUERY_OP_AND = "AND";
    public static final String QUERY_OP_OR = "OR";
    public static final String QUERY_OP_NOT = "NOT";
    public static final String QUERY_OP_NONE = "";

    public String getDefaultQueryOperator() {
        return defaultQueryOperator;
    }

    public void setDefaultQueryOperator(String defaultQueryOperator) {
        this.defaultQueryOperator = defaultQueryOperator;
    }

    protected String makeSolrQueryString(String filedName,Integer fieldValue){
        return makeSolrQueryString(filedName, fieldValue,null);
    }
    
    /**
     * A null value gives "", so the clause is skipped. Example: ("id", 5, "AND") gives " AND
     * (id:5) ".
     */
    protected String makeSolrQueryString(String filedName,Integer fieldValue,String op){
       
        op = op==null? getDefaultQueryOperator():op;
        
        if(fieldValue!=null){
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" (")
            .append(filedName)
            .append(":")
            .append(fieldValue)
            .append(") ");
            return builder.toString();
        }
        return "";
    }
    
    protected String makeSolrQueryString(String filedName,Long fieldValue){
        return makeSolrQueryString(filedName, fieldValue, null);
    }
    
    protected String makeSolrQueryString(String filedName,Long fieldValue,String op){
       
        op = op==null? getDefaultQueryOperator():op;
        
        if(fieldValue!=null){
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" (")
            .append(filedName)
            .append(":")
            .append(fieldValue)
            .append(") ");
            return builder.toString();
        }
        return "";
    }
    
    protected String makeSolrQueryString(String filedName,String iso8859String){
        return makeSolrQueryString(filedName, iso8859String, null);
    }
    
    /**
     * Only null and empty values are skipped; a whitespace-only value passes the check and is
     * trimmed to empty. The value is inserted unescaped inside its own parentheses.
     */
    protected String makeSolrQueryString(String filedName,String iso8859String,String op){
       
        op = op==null? getDefaultQueryOperator():op;
        
        if(iso8859String!=null&&!iso8859String.isEmpty()){
            iso8859String = iso8859String.trim();
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" (")
            .append(filedName)
            .append(":(")
            .append(iso8859String)
            .append(")) ");
            return builder.toString();
        }
        return "";
    }
    
    /**
     * Null elements are removed from a copy, so the caller's list is not modified. A null list is
     * passed straight to the three-argument form, which returns "".
     */
    protected <T> String makeSolrQueryString(String filedName,List<T> fieldValues){
        
        if(fieldValues!=null){
        	List<T> tmp = new ArrayList<T>(fieldValues);
        	for(Iterator<?> iter = tmp.iterator(); iter.hasNext();) {
        		if(iter.next() == null) {
        			iter.remove();
        		}
        	}
        	return makeSolrQueryString(filedName, tmp, null);
        }
        return makeSolrQueryString(filedName, fieldValues, null);
    }
    
    /**
     * More than 512 values drops the whole clause and returns "", as does a null or empty list.
     * Example: [1, 2, 3] with "AND" gives " AND (f:(1 OR 2 OR 3)) ".
     */
    protected String makeSolrQueryString(String filedName,List<?> fieldValues,String op){
        
        if(fieldValues!=null&&fieldValues.size()>512){
            return "";
        }
        
        op = op==null? getDefaultQueryOperator():op;
        
        if(fieldValues!=null&&!fieldValues.isEmpty()){
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" (")
            .append(filedName).append(":(")
            .append(StringUtils.join(fieldValues, " OR "))
            .append(")) ");
            return builder.toString();
        }
        return "";
    }
    
    
	protected String makeSolrQueryString(String filedName, Date start, Date end){
		return makeSolrQueryString(filedName, start, end, null);
	}
    
	/**
	 * With both bounds null there is no clause. A missing end becomes the current time and a
	 * missing start becomes the open bound "*". Unlike the other builders, this one ends in "] )"
	 * with no trailing space.
	 */
	protected String makeSolrQueryString(String filedName, Date start, Date end
    		, String op){
        
        op = op==null? getDefaultQueryOperator():op;
        
        if(start==null&&end==null){
        	return "";
        }
        
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe; UTC
        // and the literal 'Z' keep the output in the ISO form that Solr expects.
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        TimeZone UTC = TimeZone.getTimeZone("UTC"); 
        dateFm.setTimeZone(UTC);
        
        if(end==null){
        	end = new Date();
        }
        
        String startStr = start==null ? "*" : dateFm.format(start);
        String endStr = dateFm.format(end);
        
        StringBuilder builder = new StringBuilder();
        builder.append(" ").append(op).append(" (")
                .append(filedName).append(":[")
                .append(startStr).append(" TO ")
                .append(endStr).append("] )");
        return builder.toString();
    }
	
}

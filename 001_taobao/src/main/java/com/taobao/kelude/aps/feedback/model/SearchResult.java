/*
 * Packages the result of one feedback search: the matched ApsFeedback records and two lists of
 * Solr FacetField counts, one grouped by key fields and one grouped by time.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.List;

import org.apache.solr.client.solrj.response.FacetField;

public class SearchResult extends BaseModel {

	private static final long		serialVersionUID		= 1L;
	
	private List<ApsFeedback> 		records ; 			//返回的反馈记录
	
	private List<FacetField>		facetFields ; 		//关键性字段的统计
	
	/**
	 * Date-based counts are kept in their own list, apart from facetFields, so callers read each
	 * kind from its own getter.
	 */
	private List<FacetField>		dateFacetFields ;  	//根据时间统计信息
	
	

	public List<FacetField> getDateFacetFields() {
		return dateFacetFields;
	}

	public void setDateFacetFields(List<FacetField> dateFacetFields) {
		this.dateFacetFields = dateFacetFields;
	}

	public List<FacetField> getFacetFields() {
		return facetFields;
	}

	public void setFacetFields(List<FacetField> facetFields) {
		this.facetFields = facetFields;
	}

	public List<ApsFeedback> getRecords() {
		return records;
	}

	public void setRecords(List<ApsFeedback> records) {
		this.records = records;
	}

}

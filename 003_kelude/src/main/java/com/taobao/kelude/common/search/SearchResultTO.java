/*
 * Holds one page of search results as a hit count and a Solr document list. The no-argument
 * constructor starts the count at zero and leaves the documents null.
 */
package com.taobao.kelude.common.search;

import org.apache.solr.common.SolrDocumentList;

public class SearchResultTO {
	private int numFound;
	private SolrDocumentList docs;
	public SearchResultTO() {
		numFound = 0;
	}
	public SearchResultTO(int numFound, SolrDocumentList docs) {
		setNumFound(numFound);
		setDocs(docs);
	}
	public int getNumFound() {
		return numFound;
	}
	public void setNumFound(int numFound) {
		this.numFound = numFound;
	}
	public SolrDocumentList getDocs() {
		return docs;
	}
	public void setDocs(SolrDocumentList docs) {
		this.docs = docs;
	}
	
}

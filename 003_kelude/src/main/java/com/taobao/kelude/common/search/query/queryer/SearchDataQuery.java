/*
 * Runs one TerminatorQueryRequest and returns the Solr QueryResponse it yields.
 */
package com.taobao.kelude.common.search.query.queryer;

import com.taobao.terminator.common.protocol.TerminatorQueryRequest;

import org.apache.solr.client.solrj.response.QueryResponse;

public interface SearchDataQuery {

	QueryResponse query(TerminatorQueryRequest request);

}

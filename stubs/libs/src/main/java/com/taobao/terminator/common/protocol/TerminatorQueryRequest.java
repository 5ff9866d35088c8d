/* Stand-in for the TSearch (terminator) client library: a query, i.e. solrj's own SolrQuery. Written from this project's call sites. */
package com.taobao.terminator.common.protocol;

import org.apache.solr.client.solrj.SolrQuery;

public class TerminatorQueryRequest extends SolrQuery {

    private static final long serialVersionUID = 1L;
}

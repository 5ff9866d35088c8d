/* Stand-in for the TSearch (terminator) client library: a request adding (or replacing) one document. Written from this project's call sites. */
package com.taobao.terminator.common.protocol;

import java.io.Serializable;

import org.apache.solr.common.SolrInputDocument;

public class AddDocumentRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private SolrInputDocument solrDoc;

    public SolrInputDocument getSolrDoc() {
        return solrDoc;
    }

    public void setSolrDoc(SolrInputDocument solrDoc) {
        this.solrDoc = solrDoc;
    }
}

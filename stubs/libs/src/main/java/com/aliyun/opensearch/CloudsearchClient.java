/* Stand-in for the Aliyun OpenSearch client library: the connection to OpenSearch, here an in-memory
 * store of applications (app name -> documents by primary key "id"). Written from this project's call sites. */
package com.aliyun.opensearch;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Hand it to {@link OpensearchSearch} and {@link OpensearchDoc}; each client has applications of its own. */
public class CloudsearchClient {

    /** app name -> (id -> document) */
    private final Map<String, Map<String, Map<String, Object>>> apps = new HashMap<String, Map<String, Map<String, Object>>>();

    /** The live document table of an application (created empty when first named); lock on {@link #lock()}. */
    Map<String, Map<String, Object>> app(String appName) {
        Map<String, Map<String, Object>> docs = apps.get(appName);
        if (docs == null) {
            docs = new LinkedHashMap<String, Map<String, Object>>();
            apps.put(appName, docs);
        }
        return docs;
    }

    Object lock() {
        return apps;
    }
}

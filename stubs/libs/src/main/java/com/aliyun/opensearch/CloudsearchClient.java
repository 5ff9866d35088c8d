/* Stand-in for the Aliyun OpenSearch client library: the connection to OpenSearch, here an in-memory
 * store of applications (app name -> documents by primary key "id"). Written from this project's call sites. */
package com.aliyun.opensearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hand it to {@link OpensearchSearch} and {@link OpensearchDoc}. Clients made with the same host share
 * their applications within the JVM (like clients of one remote service); a client made with no
 * arguments has applications of its own.
 */
public class CloudsearchClient {

    private static final Map<String, Map<String, Map<String, Map<String, Object>>>> HOSTS =
            new HashMap<String, Map<String, Map<String, Map<String, Object>>>>();

    /** app name -> (id -> document) */
    private final Map<String, Map<String, Map<String, Object>>> apps;

    public CloudsearchClient() {
        this.apps = new HashMap<String, Map<String, Map<String, Object>>>();
    }

    public CloudsearchClient(String accessKeyId, String accessKeySecret, String host) {
        synchronized (HOSTS) {
            Map<String, Map<String, Map<String, Object>>> shared = HOSTS.get(host);
            if (shared == null) {
                shared = new HashMap<String, Map<String, Map<String, Object>>>();
                HOSTS.put(host, shared);
            }
            this.apps = shared;
        }
    }

    /** A copy of the documents of the application, in the order they were first pushed. */
    public List<Map<String, Object>> getDocuments(String appName) {
        synchronized (apps) {
            List<Map<String, Object>> docs = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> doc : app(appName).values()) {
                docs.add(new LinkedHashMap<String, Object>(doc));
            }
            return docs;
        }
    }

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

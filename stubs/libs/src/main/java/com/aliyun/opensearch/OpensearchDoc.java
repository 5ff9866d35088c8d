/* Stand-in for the Aliyun OpenSearch client library: pushes documents into a table of an application
 * (here the in-memory application of the client). Written from this project's call sites. */
package com.aliyun.opensearch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Collects add / remove operations and applies them on {@link #push(String)}.
 * <ul>
 * <li>{@code new OpensearchDoc(appName, client)}</li>
 * <li>{@code add(Map fields)} - add or replace the document whose primary key is fields.get("id")</li>
 * <li>{@code remove(Map fields)} - remove the document with fields.get("id")</li>
 * <li>{@code push(tableName)} - applies the collected operations; answers JSON text
 * {@code {"status":"OK","request_id":"..","errors":[]}}, or status "FAIL" with errors
 * (and nothing applied) when an operation has no "id".</li>
 * </ul>
 * The documents of all tables of an application form one set keyed by "id".
 */
public class OpensearchDoc {

    private static final String PRIMARY_KEY = "id";

    private final String appName;

    private final CloudsearchClient client;

    private final List<String> commands = new ArrayList<String>();

    private final List<Map<String, Object>> fieldMaps = new ArrayList<Map<String, Object>>();

    public OpensearchDoc(String appName, CloudsearchClient client) {
        this.appName = appName;
        this.client = client;
    }

    public void add(Map<String, Object> fields) {
        queue("add", fields);
    }

    public void remove(Map<String, Object> fields) {
        queue("delete", fields);
    }

    public String push(String tableName) {
        JSONObject answer = new JSONObject();
        answer.put("request_id", OpensearchSearch.newRequestId());
        JSONArray errors = new JSONArray();
        for (int i = 0; i < fieldMaps.size(); i++) {
            Object id = fieldMaps.get(i).get(PRIMARY_KEY);
            if (id == null || String.valueOf(id).isEmpty()) {
                JSONObject error = new JSONObject();
                error.put("code", 4007);
                error.put("message", commands.get(i) + " operation without primary key " + PRIMARY_KEY);
                errors.add(error);
            }
        }
        if (errors.isEmpty()) {
            synchronized (client.lock()) {
                Map<String, Map<String, Object>> docs = client.app(appName);
                for (int i = 0; i < fieldMaps.size(); i++) {
                    Map<String, Object> fields = fieldMaps.get(i);
                    String id = String.valueOf(fields.get(PRIMARY_KEY));
                    if ("add".equals(commands.get(i))) {
                        docs.put(id, fields);
                    } else {
                        docs.remove(id);
                    }
                }
            }
        }
        commands.clear();
        fieldMaps.clear();
        answer.put("status", errors.isEmpty() ? "OK" : "FAIL");
        answer.put("errors", errors);
        return answer.toJSONString();
    }

    private void queue(String command, Map<String, Object> fields) {
        commands.add(command);
        fieldMaps.add(new LinkedHashMap<String, Object>(fields));
    }
}

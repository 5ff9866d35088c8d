/*
 * Keeps a static registry of CustomFieldEntry objects in two maps, one keyed by search field name
 * and one by attribute id; register fills both, and each getEntry overload reads one. init adds
 * the consult_time DATE entry only when systemCfs maps consultDate to an id.
 */
package com.taobao.kelude.aps.opensearch;

import java.util.HashMap;
import java.util.Map;

public class CustomFieldSearchFactory {

    static Map<String, CustomFieldEntry> entryFieldMap = new HashMap<String, CustomFieldEntry>();

    static Map<Integer, CustomFieldEntry> entryAttrMap = new HashMap<Integer, CustomFieldEntry>();

    public static void init(Map<String, Integer> systemCfs) {

        //如果系统属性启用才启用自定义检索
        Integer attrId;
        if ((attrId = systemCfs.get("consultDate")) != null) {
            register(new CustomFieldEntry("consult_time", attrId, "consultDate", CustomFieldEntry.CustomFieldType.DATE));
        }

    }

    /**
     * A repeated field name or attribute id replaces the earlier entry in that map.
     */
    public static void register(CustomFieldEntry entry) {
        entryFieldMap.put(entry.getFieldName(), entry);
        entryAttrMap.put(entry.getAttrId(), entry);
    }

    public static CustomFieldEntry getEntry(String fieldName) {
        CustomFieldEntry entry = entryFieldMap.get(fieldName);
        return entry;
    }

    public static CustomFieldEntry getEntry(Integer attrId) {
        CustomFieldEntry entry = entryAttrMap.get(attrId);
        return entry;
    }
}

/*
 * Builds and caches a SearchEntityMeta for each class annotated with SearchEntity, indexed both by
 * class and by table name in static maps behind the single INSTANCE. register parses a class on
 * first use. The class annotation gives the table name, and each field carrying SearchMapping
 * becomes either a SearchFieldMeta or, for RELATE fields, nested entity metadata. Any FieldPlugin
 * on a field is instantiated and set up. The get methods only look up what register has stored and
 * return null otherwise.
 */
package com.taobao.kelude.aps.opensearch.annotations;

import com.taobao.kelude.aps.opensearch.OpenSearchException;
import com.taobao.kelude.aps.opensearch.plugins.SearchFieldPlugin;
import com.taobao.kelude.aps.utils.ReflectUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchMetaFactory {

    public static SearchMetaFactory               INSTANCE = new SearchMetaFactory();
    private static Map<Class<?>, SearchEntityMeta> classMap = new ConcurrentHashMap<Class<?>, SearchEntityMeta>();
    private static Map<String, SearchEntityMeta>    tableMap = new ConcurrentHashMap<String, SearchEntityMeta>();
    private static Object                         mutex    = new Object();

    private SearchMetaFactory(){
    }

    public SearchEntityMeta get(Class<?> targetClass) {
        return classMap.get(targetClass);
    }

    public SearchEntityMeta get(String tableName) {
        return tableMap.get(tableName);
    }

    /**
     * Double-checked: the unlocked lookup serves classes already registered, and the second lookup
     * inside the lock keeps two threads from parsing one class twice. The meta reaches the maps
     * only after parsing finishes. targetClass is expected to carry SearchEntity, because the maps
     * are keyed by the class and table name that parsing sets.
     */
    public SearchEntityMeta register(Class<?> targetClass) {
        SearchEntityMeta meta = classMap.get(targetClass);
        if (meta == null) {
            synchronized (mutex) {
                meta = classMap.get(targetClass);
                if (meta == null) {
                    meta = new SearchEntityMeta();
                    parseClassAnnotation(targetClass, meta);
                    registerMeta(meta);
                }
            }
        }
        return meta;
    }

    private void registerMeta(SearchEntityMeta meta) {
        classMap.put(meta.getTargetClass(), meta);
        tableMap.put(meta.getTableName(), meta);
    }

    private boolean parseClassAnnotation(Class<?> targetClass, SearchEntityMeta meta) {
        SearchEntity entity = targetClass.getAnnotation(SearchEntity.class);
        if (entity != null) {
            meta.setTableName(entity.value());
            meta.setTargetClass(targetClass);
            parseFieldsAnnotation(targetClass, meta);
            return true;
        }
        return false;
    }

    private void parseFieldsAnnotation(Class<?> targetClass, SearchEntityMeta meta) {
        List<Field> list = ReflectUtils.getDeepFields(targetClass);
        for (Field field : list) {
            SearchMapping mapping = field.getAnnotation(SearchMapping.class);
            if (mapping != null) {
                String name = mapping.value();
                // Only an all-blank value falls back to the field name; a non-blank value is kept
                // as written, untrimmed. So "title" maps to title, while "" or "  " maps to the
                // Java field's own name.
                if ("".equals(name.trim())) {
                    name = field.getName();
                }

                SearchFieldMeta.SearchFieldType fieldType = mapping.fieldType();
                if (fieldType == SearchFieldMeta.SearchFieldType.RELATE) {
                    SearchEntityMeta relateMeta = new SearchEntityMeta();
                    // Related entities are parsed recursively and registered in both maps on their
                    // own, so get on the related class or its table returns this nested meta; a
                    // field whose type lacks SearchEntity is skipped.
                    if (parseClassAnnotation(field.getType(), relateMeta)) {
                        meta.getRelateFieldMap().put(field, relateMeta);
                        registerMeta(relateMeta);
                    }
                } else {
                    SearchFieldMeta fieldMeta = new SearchFieldMeta();
                    fieldMeta.setField(field);
                    fieldMeta.setFieldType(fieldType);
                    fieldMeta.setArrayIndexType(mapping.arrayIndexType());
                    fieldMeta.setColumnName(name);
                    fieldMeta.setAllowNull(mapping.allowNull());
                    fieldMeta.setReadable(mapping.readable());
                    fieldMeta.setWriteable(mapping.writeable());
                    fieldMeta.setPrimaryKey(mapping.primaryKey());
                    fieldMeta.setUrlEncode(mapping.urlEncode());
                    fieldMeta.setAllowMapping(mapping.allowMapping());
                    fieldMeta.parseType(field);

                    // Runs after every flag and parseType are applied, so the plugin's setup sees
                    // a fully filled SearchFieldMeta.
                    parseFieldPluginAnnotation(field, fieldMeta);

                    // Keyed by column name, so when two fields map to the same name only the later
                    // one is kept.
                    meta.getFieldsMap().put(name, fieldMeta);
                    if (fieldMeta.primaryKey) {
                        meta.setPrimaryField(fieldMeta);
                    }
                }
            }
        }
    }

    /**
     * 解析动态字段转换插件
     */
    private void parseFieldPluginAnnotation(Field field, SearchFieldMeta fieldMeta) {
        FieldPlugin fieldPlugin = field.getAnnotation(FieldPlugin.class);
        if (fieldPlugin != null) {
            Class<? extends SearchFieldPlugin> pluginClass = fieldPlugin.value();

            if (pluginClass == null) {
                throw new OpenSearchException("Invalid field plugin arguments of field " + field);
            }

            SearchFieldPlugin plugin = ReflectUtils.newInstance(pluginClass);
            if (plugin == null) {
                throw new OpenSearchException("Fail to instance field plugin " + pluginClass + " of field " + field);
            }

            // Class and params are stored before setup so the plugin can read them from fieldMeta;
            // an exception thrown here keeps the entity being registered out of the maps, since
            // registerMeta runs only after parsing.
            fieldMeta.setPluginClass(pluginClass);
            fieldMeta.setFieldPlugin(plugin);
            fieldMeta.setPluginParams(fieldPlugin.params());
            plugin.setup(fieldMeta);
        }
    }

}

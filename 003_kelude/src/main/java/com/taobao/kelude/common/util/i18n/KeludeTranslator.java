/*
 * Loads a table of text replacements from a UTF-8 classpath resource once, when the class is
 * initialised, and uses it to rewrite database results for English-speaking users. Both translate
 * methods read the current thread's locale from Keludei18nThreadLocal, so the caller must have set
 * it on this thread. Each method serializes the JSON to a string, replaces every table key with
 * its value, and parses the text back.
 */
package com.taobao.kelude.common.util.i18n;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Locale;
import java.util.Properties;

/**
 * 类KeludeTranslator.java的实现描述：Keludei18n 数据库表翻译工具
 * 
 */
public final class KeludeTranslator {
    /**
     * Filled only by the static block below; the shown code only reads it afterwards.
     */
    private static final Properties       prop                  = new Properties();
    private static final String DB_RESOURCE_LOCATION = "db/db_message.properties";

    static {
        InputStream inputStream = null;
        java.io.Reader reader = null;
        java.io.BufferedReader br = null;
        try {
            inputStream = KeludeTranslator.class.getClassLoader()
                    .getResourceAsStream(DB_RESOURCE_LOCATION);
            // The file is read line by line as UTF-8 rather than through Properties.load, which
            // would decode the stream as ISO-8859-1.
            reader = new InputStreamReader(inputStream, "UTF-8");
            br = new BufferedReader(reader);
            System.out.println("Loading db resource...");
            String line = br.readLine();
            while (line != null) {
                if (line.trim().length() < 1) {
                    line = br.readLine();
                    continue;
                }
                // Lines that do not split into exactly two parts are skipped; for example "a=b=c"
                // gives three parts and "a=" gives one. A kept line such as " k = v " is stored as
                // key "k" with value "v".
                String[] keyValue = line.split("=");
                if (keyValue.length != 2) {
                    line = br.readLine();
                    continue;
                }
                String key = keyValue[0];
                String value = keyValue[1];
                prop.setProperty(key.trim(), value.trim());
                line = br.readLine();
            }
            System.out
                    .println("Loading db resource done. resouce Number=" + prop.size());
        } catch (Exception e) {
            // Any failure here aborts class initialisation, so every later use of the class in
            // this JVM fails with NoClassDefFoundError.
            throw new RuntimeException("Error while loading db resource," + e.getMessage());
        } finally {
            try {
                br.close();
                reader.close();
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 翻译 JSONObject 格式的数据库result，从中文到英文
     * 
     * @param jsonObject
     * @return
     */
    public static JSONObject translateDBmessage(JSONObject jsonObject) {
        Locale userLocale = Keludei18nThreadLocal.getLocale();
        JSONObject result = jsonObject;

        if (jsonObject == null) {
            return jsonObject;
        }
        // For any other language, or when no locale is set, the same instance is returned
        // untouched.
        if (userLocale != null && "en".equalsIgnoreCase(userLocale.getLanguage())) {
            String str = JSON.toJSONString(jsonObject);
            for (Object k : prop.keySet()) {
                String key = (String) k;
                String value = (String) prop.get(key);
                // Replacement runs over the whole serialized text, so a key also matches inside
                // field names, not only inside values.
                str = str.replace(key, value);
            }
            result = (JSONObject) JSON.parse(str);
        }
        return result;
    }

    /**
     * 翻译 JSONArray 格式的数据库result，从中文到英文
     * 
     * @param jsonArray
     * @return
     */
    public static JSONArray translateDBmessage(JSONArray jsonArray) {
        Locale userLocale = Keludei18nThreadLocal.getLocale();
        JSONArray result = jsonArray;

        if (jsonArray == null) {
            return jsonArray;
        }
        if (userLocale != null && "en".equalsIgnoreCase(userLocale.getLanguage())) {
            String str = JSON.toJSONString(jsonArray);
            for (Object k : prop.keySet()) {
                String key = (String) k;
                String value = (String) prop.get(key);
                str = str.replace(key, value);
            }
            result = (JSONArray) JSON.parse(str);
        }
        return result;
    }
}

/*
 * Combines two JSON objects, each holding a string array under the same decoded key, into one
 * object whose array is the union of both. Identical inputs skip parsing, and an empty union
 * becomes an empty string.
 */
package com.huawei.hms.framework.network.grs.query;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayMerger {

    public static String merge(String cachedJson, String grsServerJson) throws JSONException {
        // 取并集
        if (cachedJson.equals(grsServerJson)) {
            return cachedJson;
        } else {
            return mergeArrays(cachedJson, grsServerJson);
        }
    }

    private static String mergeArrays(String cachedJson, String grsServerJson) throws JSONException {
        // The HashSet drops duplicates, and the output order is not kept. For example, ["a","b"]
        // and ["b","c"] give three elements in any order.
        Set<String> set = new HashSet<String>();
        String key = StringDecoder._se_v1("").intern();
        // An empty input adds nothing. A non-empty input without the key throws JSONException.
        if (!TextUtils.isEmpty(cachedJson)) {

            JSONArray cachedUrls = new JSONObject(cachedJson).getJSONArray(key);
            for (int i = 0; i < cachedUrls.length(); i++) {
                set.add(cachedUrls.getString(i));
            }
        }
        if (!TextUtils.isEmpty(grsServerJson)) {
            JSONArray serverUrls = new JSONObject(grsServerJson).getJSONArray(key);

            for (int i = 0; i < serverUrls.length(); i++) {
                set.add(serverUrls.getString(i));
            }
        }

        if (set.isEmpty()) {
            // Returned when both inputs are empty or both arrays have no elements.
            return "";
        } else {
            // 合并后的结果
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (String s : set) {
                jsonArray.put(s);
            }
            jsonObject.put(key, jsonArray);
            String json = jsonObject.toString();
            return json;
        }
    }
}

/*
 * Reads a brand-specific asset file once and parses a nested JSON object into a GrsCacheEntry
 * holding a service list, server and result strings, and an interval. The entry is kept in a
 * static field, so later calls return it without reading the asset again. The static synchronized
 * method lets only one thread load at a time.
 */
package com.huawei.hms.framework.network.grs.query.cache;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.report.GrsCacheEntry;
import com.huawei.hms.framework.network.grs.util.AssetReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load cache information.
 *
 */
public class GrsCacheLoader {

    private static final String logTag = "";

    /**
     * Memoized result. It stays null after an empty asset or an early parse failure, so the next
     * call tries again.
     */
    private static GrsCacheEntry cachedEntry;

    /**
     * <p>Read the cache information from the assets file.
     *
     * @return cache information, or null if the file is empty
     */
    public static synchronized GrsCacheEntry loadCachedEntry(Context context) {
        if (cachedEntry != null) {
            return cachedEntry;
        }
        // The asset name is the app brand followed by a fixed suffix.
        String fileContent = AssetReader
            .readAsset(GrsApp.getInstance().getBrand(StringDecoder._se_v1("").intern()) + StringDecoder._se_v1("").intern(), context);
        if (TextUtils.isEmpty(fileContent)) {
            // An empty file gives null, and nothing is cached.
            return null;
        }

        try {
            JSONObject struct = new JSONObject(fileContent)
                .getJSONObject(StringDecoder._se_v1("").intern());
            JSONArray servicesArray = struct.getJSONArray(StringDecoder._se_v1("").intern());

            List<String> services = null;
            // An empty services array leaves services as null rather than an empty list.
            if (servicesArray != null && servicesArray.length() > 0) {
                services = new ArrayList<String>();
                for (int i = 0; i < servicesArray.length(); i++) {
                    services.add(servicesArray.get(i).toString());
                }
            }
            // The entry is stored in the static field before the remaining fields are parsed. If a
            // later getString or getInt throws, the partly filled entry stays cached and is
            // returned from then on.
            cachedEntry = new GrsCacheEntry();
            cachedEntry.setServices(services);

            String cacheServers = struct.getString(StringDecoder._se_v1("").intern());

            cachedEntry.setCacheServers(cacheServers);
            String cacheResult = struct.getString(StringDecoder._se_v1("").intern());

            cachedEntry.setCacheResult(cacheResult);
            int interval = struct.getInt(StringDecoder._se_v1("").intern());

            cachedEntry.setInterval(interval);
        } catch (JSONException e) {
            // The exception message is anonymized before it is logged.
            Logger.w(logTag, StringDecoder._se_v1("").intern(), new Object[] {StringUtils.anonymizeMessage(e.getMessage())});
        }
        // If parsing fails before the entry is created, this returns null.
        return cachedEntry;
    }
}

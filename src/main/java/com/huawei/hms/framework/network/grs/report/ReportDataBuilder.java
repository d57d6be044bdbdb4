/*
 * Collects service names for a report and serializes them as a JSON object that holds a single
 * array. Names added through addService take precedence. When none were added, toJson falls back
 * to the names that the LocalCacheLoader for this context's package and base info reports as
 * loaded. Either path returns an empty string if a JSONException is thrown, and the fallback also
 * returns one when the loader has no names.
 */
package com.huawei.hms.framework.network.grs.report;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.config.LocalCacheLoader;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportDataBuilder {

    private final GrsBaseInfo baseInfo;

    private final Context context;

    /**
     * A HashSet drops duplicate names and has no fixed iteration order, so the JSON array may not
     * follow the order of addService calls.
     */
    private final Set<String> serviceNames = new HashSet<String>();

    public ReportDataBuilder(GrsBaseInfo baseInfo, Context context) {
        this.baseInfo = baseInfo;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addService(String serviceName) {
        serviceNames.add(serviceName);
    }

    public GrsBaseInfo getBaseInfo() {
        return baseInfo;
    }

    /**
     * The branch depends only on whether any name was added. For example, after addService("a")
     * the result holds just ["a"] and the loaded names are ignored.
     */
    public String toJson() {
        if (serviceNames.size() == 0) {
            return this.buildLoadedServicesJson();
        } else {
            return this.buildAddedServicesJson();
        }
    }

    private String buildAddedServicesJson() {
        Logger.v(StringDecoder
                ._se_v1("")
                .intern(),
                StringDecoder
                        ._se_v1("")
                        .intern());
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (String serviceName : serviceNames) {
            jsonArray.put(serviceName);
        }
        try {
            jsonObject.put(StringDecoder
                    ._se_v1("")
                    .intern(), jsonArray);
        } catch (JSONException e) {
            return "";
        }
        Logger.v(StringDecoder
                        ._se_v1("")
                        .intern(),
                StringDecoder
                        ._se_v1("")
                        .intern(),
                jsonObject.toString());
        return jsonObject.toString();
    }

    private String buildLoadedServicesJson() {
        // The context must be non-null here, because getPackageName is called on it to pick the
        // loader instance.
        Set<String> serviceSet = LocalCacheLoader.getInstance(context.getPackageName(), baseInfo).getLoadedNames();
        if (serviceSet.isEmpty()) {
            // With no loaded names the result is an empty string, not an object holding an empty
            // array.
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (String service : serviceSet) {
            jsonArray.put(service);
        }
        try {
            jsonObject.put(StringDecoder
                    ._se_v1("")
                    .intern(), jsonArray);
        } catch (JSONException e) {
            return "";
        }
        Logger.i(StringDecoder
                        ._se_v1("")
                        .intern(),
                StringDecoder
                        ._se_v1("")
                        .intern(),
                jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * This returns the live set, not a copy, so callers that change it also change what toJson
     * produces.
     */
    public Set<String> getServiceNames() {
        return serviceNames;
    }
}

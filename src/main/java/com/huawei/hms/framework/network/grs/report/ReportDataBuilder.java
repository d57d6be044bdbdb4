/*
 * Builds a JSON list of service names for a report. Names given to addService collect in a set,
 * and toJson writes that set when it has any; otherwise it falls back to the names the local cache
 * loader has loaded for the context's package and the base info. Both paths put the names as one
 * JSON array under a fixed key and return an empty string if that put fails.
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

    private final GrsBaseInfo a;

    private final Context b;

    /**
     * A HashSet, so a name added twice is kept once, and the array order need not match the order
     * of adding.
     */
    private final Set<String> c = new HashSet<String>();

    public ReportDataBuilder(GrsBaseInfo baseInfo, Context context) {
        this.a = baseInfo;
        this.b = context;
    }

    public Context getContext() {
        return b;
    }

    public void addService(String serviceName) {
        c.add(serviceName);
    }

    public GrsBaseInfo getBaseInfo() {
        return a;
    }

    /**
     * Example: with nothing added, the loaded names are written; after addService("x"), only "x"
     * is written, whatever the loader holds.
     */
    public String toJson() {
        if (c.size() == 0) {
            return this.e();
        } else {
            return this.f();
        }
    }

    private String f() {
        Logger.v(StringDecoder
                ._se_v1("")
                .intern(),
                StringDecoder
                        ._se_v1("")
                        .intern());
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (String serviceName : c) {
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

    private String e() {
        // The context must give a package name here; an empty loaded set ends the call with an
        // empty string before any JSON is built.
        Set<String> serviceSet = LocalCacheLoader.getInstance(b.getPackageName(), a).getLoadedNames();
        if (serviceSet.isEmpty()) {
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
     * Returns the live set rather than a copy, so a caller that changes it changes what toJson
     * writes next.
     */
    public Set<String> d() {
        return c;
    }
}

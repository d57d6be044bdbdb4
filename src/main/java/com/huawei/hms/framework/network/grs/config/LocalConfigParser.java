/*
 * Loads the app's local GRS configuration when constructed and turns its JSON into the model
 * fields inherited from GrsLocalCache. Three parsers handle the three layouts: parseSimpleFormat
 * fills configModel, parseExtendedFormat fills countryRules, and parseLegacyFormat delegates to
 * parseServicesJson. Each parser returns 0 on success and -1 on failure. The loaded flag is set
 * only when loadService reports 0.
 */
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.local.model.CountryGroup;
import com.huawei.hms.framework.network.grs.local.model.LocalModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse the local GRS configuration.
 */
public class LocalConfigParser extends GrsLocalCache {

    /**
     * extendedFormat is assigned before loadService runs, so it is already in place while loading.
     * When GrsApp supplies an empty config name, a fixed default name is used instead.
     */
    public LocalConfigParser(Context context, boolean isExpandFormat) {
        this.extendedFormat = isExpandFormat;
        String appConfigName = GrsApp.getInstance().getAppConfigName();
        String msg = H5d5ace47._se_v1("").intern() + appConfigName;
        Logger.i(H5d5ace47._se_v1("").intern(), msg);

        if (TextUtils.isEmpty(appConfigName)) {
            appConfigName = H5d5ace47._se_v1("").intern();
        }

        // Any non-zero result from loadService leaves loaded unchanged.
        if (loadService(appConfigName, context, true) == 0) {
            loaded = true;
        }
    }

    @Override
    public int parseSimpleFormat(String content) {
        String TAG_SERVICES = H5d5ace47._se_v1("").intern();
        configModel = new LocalModel();
        try {
            // Only the first element of the top-level array is read, and any later elements are
            // ignored. A missing key or a wrong type throws JSONException, which becomes -1.
            JSONArray jsonArray = new JSONObject(content).getJSONArray(H5d5ace47._se_v1("").intern());
            JSONObject grsObject = jsonArray.getJSONObject(0);
            String ver = grsObject.getString(H5d5ace47._se_v1("").intern());
            configModel.setAppName(ver);
            JSONArray services = grsObject.getJSONArray(H5d5ace47._se_v1("").intern());
            // A config whose services array is empty is rejected even though the JSON itself is
            // valid.
            if (services == null || services.length() == 0) {
                return -1;
            }
            // The services array is passed to parseServices only when its key exists. The earlier
            // read already required that key.
            if (grsObject.has(TAG_SERVICES)) {
                parseServices(grsObject.getJSONArray(TAG_SERVICES));
            }
        } catch (JSONException exp) {
            Logger.w(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(),
                    StringUtils.anonymizeMessage(exp.getMessage()));
            return -1;
        }
        return 0;
    }

    @Override
    public int parseExtendedFormat(String content) {
        String SERVICES = H5d5ace47._se_v1("").intern();
        String TAG_SERVICES = H5d5ace47._se_v1("").intern();
        String COUNTRIES = H5d5ace47._se_v1("").intern();
        String TAG_COUNTRIES = H5d5ace47._se_v1("").intern();
        String TAG = H5d5ace47._se_v1("").intern();
        // countryRules is replaced with a fresh list on every call, so earlier results are
        // discarded.
        countryRules = new ArrayList<>(16);

        try {
            JSONArray countryArray = null;
            JSONObject serObject = new JSONObject(content);
            // Two key spellings are accepted for the country array, and the first one is checked
            // first. If neither is present, an error is logged and the method returns -1.
            if (serObject.has(TAG_COUNTRIES)) {
                countryArray = serObject.getJSONArray(TAG_COUNTRIES);
            } else if (serObject.has(COUNTRIES)) {
                countryArray = serObject.getJSONArray(COUNTRIES);
            } else {
                Logger.e(TAG, H5d5ace47._se_v1("").intern());
            }
            if (countryArray == null) {
                return -1;
            }
            // An empty country array counts as success and leaves countryRules empty.
            if (countryArray.length() == 0) {
                return 0;
            }
            for (int i = 0; i < countryArray.length(); i++) {
                JSONObject countryItem = countryArray.getJSONObject(i);
                CountryGroup countryService = new CountryGroup();
                // Name, description and id are mandatory. If any is missing, getString throws and
                // the whole parse returns -1.
                countryService.setName(countryItem.getString(H5d5ace47._se_v1("").intern()));
                countryService.setDescription(countryItem.getString(H5d5ace47._se_v1("").intern()));
                countryService.setId(countryItem.getString(H5d5ace47._se_v1("").intern()));

                JSONArray serviceArray = null;
                if (countryItem.has(TAG_SERVICES)) {
                    serviceArray = countryItem.getJSONArray(TAG_SERVICES);
                } else if (countryItem.has(SERVICES)) {
                    serviceArray = countryItem.getJSONArray(SERVICES);
                } else {
                    Logger.w(TAG, H5d5ace47._se_v1("").intern());
                }

                Set<String> serviceNames = new HashSet<>(16);
                // A group without a non-empty services array ends parsing with -1. Groups already
                // added to countryRules stay in the list.
                if (serviceArray == null || serviceArray.length() == 0) {
                    return -1;
                }
                for (int j = 0; j < serviceArray.length(); j++) {
                    // The names are collected into a HashSet, so duplicate service names within a
                    // group are kept only once.
                    serviceNames.add((String) serviceArray.get(j));
                }
                countryService.setServiceNames(serviceNames);
                countryRules.add(countryService);
            }

        } catch (JSONException exp) {
            Logger.w(TAG, H5d5ace47._se_v1("").intern(), StringUtils.anonymizeMessage(exp.getMessage()));
            return -1;
        }
        return 0;
    }

    @Override
    public int parseLegacyFormat(String content) {
        // The legacy layout is parsed entirely by the inherited parseServicesJson, and its return
        // code is passed through unchanged.
        return parseServicesJson(content);
    }
}

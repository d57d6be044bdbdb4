/*
 * Parses JSON configuration text into service and country models that are stored in inherited
 * fields. The constructor records whether the extended format is in use and calls loadService,
 * marking the cache loaded when that call returns 0. parseServices turns a JSON object keyed by
 * service name into ServiceInfo entries. parseExtendedFormat collects those entries into
 * countryRules, and parseLegacyFormat uses them, through parseServiceInfos, for each CountryInfo
 * it puts into configModel. Every parse method returns 0 on success and -1 when a JSONException
 * occurs or required data is absent.
 */
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.local.model.CountryInfo;
import com.huawei.hms.framework.network.grs.local.model.LocalModel;
import com.huawei.hms.framework.network.grs.local.model.ServiceDetail;
import com.huawei.hms.framework.network.grs.local.model.ServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalJsonParser extends GrsLocalCache {

    public LocalJsonParser(final Context context, final boolean extendedFormat) {
        // extendedFormat is assigned before loadService runs, so it is already set for anything
        // that call reads.
        this.extendedFormat = extendedFormat;
        if (loadService(H5d5ace47._se_v1("").intern(), context,
            false) == 0) {
            loaded = true;
        }
    }

    /**
     * Each key of serverConfig is a service name whose value must be an object holding url and
     * domain strings plus a country array. A missing field or empty country array makes the whole
     * result empty. For example, with two services where the second has no countries, the first
     * one parsed is discarded too.
     */
    private List<ServiceInfo> parseServices(final JSONObject serverConfig) {
        final String logger = H5d5ace47._se_v1("").intern();
        final String countryKey = H5d5ace47._se_v1("").intern();
        final String countriesKey = H5d5ace47._se_v1("").intern();
        final String urlString = H5d5ace47._se_v1("").intern();
        final String domainString = H5d5ace47._se_v1("").intern();
        try {
            final List<ServiceInfo> serviceInfos = new ArrayList<ServiceInfo>(16);
            final Iterator<String> serviceNames = serverConfig.keys();
            String serviceName;
            JSONObject serviceObject;
            String url;
            String domain;
            JSONArray countriesArray;
            while (serviceNames.hasNext()) {
                serviceName = serviceNames.next();
                final ServiceInfo serviceInfo = new ServiceInfo();
                serviceInfo.setName(serviceName);
                serviceObject = serverConfig.getJSONObject(serviceName);

                // getString throws when the field is absent, and the catch below then turns that
                // into an empty list.
                url = serviceObject.getString(urlString);
                serviceInfo.setUrl(url);
                domain = serviceObject.getString(domainString);
                serviceInfo.setDomain(domain);
                // The key in countriesKey wins when both country keys are present; countryKey is
                // only a fallback.
                if (serviceObject.has(countriesKey)) {
                    countriesArray = serviceObject.getJSONArray(countriesKey);
                } else if (serviceObject.has(countryKey)) {
                    countriesArray = serviceObject.getJSONArray(countryKey);
                } else {
                    countriesArray = null;
                    Logger.w(logger, H5d5ace47._se_v1("").intern());
                }
                // A set removes repeated codes, so an array of three entries with one repeated
                // yields two country codes.
                final Set<String> countries = new HashSet<String>(16);
                // A service without countries invalidates the whole list
                if (countriesArray == null || countriesArray.length() == 0) {
                    return new ArrayList<ServiceInfo>();
                } else {
                    for (int j = 0; j < countriesArray.length(); j++) {
                        // Each element is cast directly to String; the catch below handles only
                        // JSONException, so a ClassCastException from this cast is not caught
                        // here.
                        final String countryCode = (String) countriesArray.get(j);
                        countries.add(countryCode);
                    }
                }
                serviceInfo.setCountryCodes(countries);
                serviceInfos.add(serviceInfo);
            }
            return serviceInfos;
        } catch (final JSONException e) {
            // The exception message is anonymized before it is logged.
            Logger.w(logger, H5d5ace47._se_v1("").intern(), StringUtils.anonymizeMessage(e.getMessage()));
            return new ArrayList<ServiceInfo>();
        }
    }

    @Override
    public int parseSimpleFormat(String grsConfig) {
        // configModel is replaced on every call, so a failed parse can leave a model holding only
        // the version and expiry set below.
        configModel = new LocalModel();
        final String grsRootString = H5d5ace47._se_v1("").intern();
        final String grsVersion = H5d5ace47._se_v1("").intern();
        final String validityPeriodString = H5d5ace47._se_v1("").intern();
        final String serviceArray = H5d5ace47._se_v1("").intern();
        try {
            final JSONObject grsRoot = new JSONObject(grsConfig).getJSONObject(grsRootString);
            final String version = grsRoot.getString(grsVersion);
            final long timeout = grsRoot.getLong(validityPeriodString);
            final JSONArray services = grsRoot.getJSONArray(serviceArray);
            // Version and expiry are stored before the service array is checked, so an empty array
            // still leaves them set while returning -1.
            configModel.setVersion(version);
            configModel.setExpire(timeout);
            if (services == null || services.length() == 0) {
                return -1;
            }
            parseServices(services);
        } catch (final JSONException e) {
            Logger.w(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(),
                StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
        return 0;
    }

    /**
     * A null or empty translationObject yields an empty list without calling parseServices;
     * otherwise the object is parsed as a map from service name to service entry.
     */
    public List<ServiceInfo> parseServiceInfos(final JSONArray services, final JSONObject translationObject) {
        if (translationObject == null || translationObject.length() == 0) {
            return new ArrayList<ServiceInfo>();
        } else {
            return parseServices(translationObject);
        }
    }

    @Override
    public int parseExtendedFormat(String grsConfig) {
        final String logger = H5d5ace47._se_v1("").intern();
        final String grsGlobalString = H5d5ace47._se_v1("").intern();
        final String grsCountriesString = H5d5ace47._se_v1("").intern();
        // countryRules is rebuilt from scratch on each call, so results of earlier calls are
        // dropped.
        countryRules = new ArrayList<>(16);
        try {
            final JSONObject rootObject = new JSONObject(grsConfig);
            JSONObject serviceObject;
            // The key in grsCountriesString is preferred; the one in grsGlobalString is read only
            // when it is missing.
            if (rootObject.has(grsCountriesString)) {
                serviceObject = rootObject.getJSONObject(grsCountriesString);
            } else if (rootObject.has(grsGlobalString)) {
                serviceObject = rootObject.getJSONObject(grsGlobalString);
            } else {
                serviceObject = null;
                Logger.e(logger, H5d5ace47._se_v1("").intern());
            }
            if (serviceObject == null) {
                return -1;
            }
            // An empty service object returns 0 with countryRules left empty. If parseServices
            // fails, it also returns an empty list, so the result is still 0.
            if (serviceObject.length() != 0) {
                countryRules.addAll(parseServices(serviceObject));
            }
            return 0;
        } catch (final JSONException e) {
            Logger.w(logger, H5d5ace47._se_v1("").intern(), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }

    @Override
    public int parseLegacyFormat(String grsConfig) {
        // Each top-level entry is a country code mapped to an object with a description, an array
        // of rule objects and an object of services. Any JSONException stops the loop with -1,
        // while countries already put into configModel stay there.
        final String fallbackServicesKey = H5d5ace47._se_v1("").intern();
        final String primaryServicesKey = H5d5ace47._se_v1("").intern();
        final String appInfoString = H5d5ace47._se_v1("").intern();
        final String serviceName = H5d5ace47._se_v1("").intern();
        final String logger = H5d5ace47._se_v1("").intern();
        final String certKey = H5d5ace47._se_v1("").intern();
        final String countryRulesKey = H5d5ace47._se_v1("").intern();
        try {
            final JSONObject grsRoot = new JSONObject(grsConfig).getJSONObject(H5d5ace47._se_v1("").intern());
            final Iterator<String> countryNames = grsRoot.keys();
            String countryName;
            CountryInfo countryInfo;
            JSONObject countryObject;
            JSONObject serviceObject;
            Iterator<String> serviceNames;
            String serviceName1;
            ServiceDetail serviceDetail;
            String servicesKey;
            while (countryNames.hasNext()) {
                countryName = countryNames.next();
                countryInfo = new CountryInfo();
                countryInfo.setCode(countryName);
                JSONArray servicesArray = null;
                // Countries already seen, and all countries outside the extended format, are skipped
                if (!loadedNames.contains(countryName)) {
                    // The code is recorded before its data is parsed, so a country whose parsing
                    // throws is still skipped on later calls.
                    loadedNames.add(countryName);
                    if (extendedFormat) {
                        countryObject = grsRoot.getJSONObject(countryName);
                        final String description = countryObject.getString(H5d5ace47._se_v1("").intern());
                        countryInfo.setDescription(description);
                        servicesArray = countryObject.getJSONArray(countryRulesKey);
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
                // Each rule object supplies a name, taken from the serviceName key, then the
                // appInfoString key, then a default string. It also supplies a nested object under
                // certKey whose entries are copied as string parameters.
                for (int i = 0; i < servicesArray.length(); i++) {
                    serviceObject = (JSONObject) servicesArray.get(i);
                    serviceDetail = new ServiceDetail();
                    if (serviceObject.has(serviceName)) {
                        servicesKey = serviceObject.getString(serviceName);
                    } else if (serviceObject.has(appInfoString)) {
                        servicesKey = serviceObject.getString(appInfoString);
                    } else {
                        Logger.v(logger, H5d5ace47._se_v1("").intern());
                        servicesKey = H5d5ace47._se_v1("").intern();
                    }
                    serviceDetail.setName(servicesKey);
                    // serviceObject is reused to point at the nested parameter object; the rule
                    // object itself is not read again.
                    serviceObject = serviceObject.getJSONObject(certKey);
                    final Map<String, String> serviceDetailConfig = new HashMap<String, String>(16);
                    serviceNames = serviceObject.keys();
                    while (serviceNames.hasNext()) {
                        serviceName1 = serviceNames.next();
                        servicesKey = serviceObject.getString(serviceName1);
                        serviceDetailConfig.put(serviceName1, servicesKey);
                    }
                    serviceDetail.setParams(serviceDetailConfig);
                    // Details are keyed by their name, so rules that fall back to the default name
                    // share one key.
                    countryInfo.putDetail(serviceDetail.getName(), serviceDetail);
                }
                final JSONObject servicesObject;
                // serviceInfos stays null when neither services key exists, so the country gets
                // null rather than an empty list.
                List<ServiceInfo> serviceInfos = null;
                // The key in primaryServicesKey takes precedence; fallbackServicesKey is read only
                // when it is absent.
                if (countryObject.has(primaryServicesKey)) {
                    servicesObject = countryObject.getJSONObject(primaryServicesKey);
                    serviceInfos = parseServiceInfos(null, servicesObject);
                } else if (countryObject.has(fallbackServicesKey)) {
                    servicesObject = countryObject.getJSONObject(fallbackServicesKey);
                    serviceInfos = parseServiceInfos(null, servicesObject);
                } else {
                    Logger.v(logger, H5d5ace47._se_v1("").intern());
                }
                countryInfo.setServiceInfos(serviceInfos);
                // The model is created only when absent, so countries added by earlier calls are
                // kept. parseSimpleFormat, by contrast, replaces the model.
                if (configModel == null) {
                    configModel = new LocalModel();
                }
                configModel.putCountry(countryName, countryInfo);
            }
        } catch (final JSONException e) {
            Logger.w(logger, H5d5ace47._se_v1("").intern(), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
        // Success is reported even when every country was skipped and nothing was added.
        return 0;
    }
}

/*
 * Holds service address configuration read from bundled JSON assets and answers lookups of an
 * address by service name, country and key. loadService reads one named brand asset through
 * parseContent, which runs the subclass format parsers, then scans the brand asset folder and
 * feeds each matching file to parseContentWithCache, which reads country rules and then services.
 * parseServices fills configModel and loadedNames, so the first file to define a service name
 * wins. updateCountryCodes turns the shared countryRules into countryMap entries and then drops
 * the rules. queryCountryMap returns null until the loaded flag is true, and nothing in this class
 * sets it.
 */
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.AssetsUtil;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.local.model.CountryRule;
import com.huawei.hms.framework.network.grs.local.model.LocalModel;
import com.huawei.hms.framework.network.grs.local.model.ServiceDetail;
import com.huawei.hms.framework.network.grs.local.model.ServiceInfo;
import com.huawei.hms.framework.network.grs.cache.GrsConfig;
import com.huawei.hms.framework.network.grs.util.AssetReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GrsLocalCache {
    /**
     * Service names already taken in; parseServices skips any later entry whose name is in this
     * set, even within the same file.
     */
    protected Set<String> loadedNames;
    /**
     * Maps a country code to its country group, filled by updateCountryCodes and read by
     * queryCountryMap when a service carries no rules of its own.
     */
    protected Map<String, String> countryMap = new ConcurrentHashMap(16);
    /**
     * Created lazily by parseServices when the first service is stored; while it is null,
     * queryCountryMap returns null.
     */
    protected LocalModel configModel;
    /**
     * Top-level country rules from parseCountryRulesJson. Each call replaces the list, and
     * updateCountryCodes sets it to null after use, so a later parseContentWithCache in extended
     * mode reads rules again.
     */
    protected List<CountryRule> countryRules;
    /**
     * Checked first by queryCountryMap and reported by isLoaded.
     */
    protected boolean loaded = false;
    /**
     * When true, parseContent runs parseExtendedFormat first, parseContentWithCache reads country
     * rules, and parseServices stores services. When false, parseServices only records names.
     */
    protected boolean extendedFormat = false;

    public GrsLocalCache() {
        this.loadedNames = new HashSet(16);
    }

    /**
     * Returns 0 only when parseContent returns 0 for the asset text; any other code becomes -1.
     * Empty or unreadable content also fails, since parseContent rejects empty text.
     */
    private int loadFromFile(String fileName, Context context) {
        String readAsset = AssetReader.readAsset(fileName, context);
        if (parseContent(readAsset) == 0) {
            Logger.i(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return 0;
        }
        return -1;
    }

    /**
     * Builds a group map for one call from a service's own rules instead of the shared countryMap.
     * For each rule, each of the issue, registration, serving and resolved countries that the rule
     * lists is mapped to that rule's group, so a later rule listing the same country overwrites an
     * earlier one. Example: rules A {CN} and B {CN, DE} with country CN give CN mapped to B's
     * group.
     */
    private Map<String, String> buildCountryMap(List<CountryRule> rules, GrsBaseInfo grsBaseInfo, String country) {
        ConcurrentHashMap groupsByCountry = new ConcurrentHashMap(16);
        // A fixed entry is seeded before the rules are scanned; a rule that lists the same code
        // replaces it.
        groupsByCountry.put(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        for (CountryRule countryRule : rules) {
            if (countryRule.getCountries().contains(grsBaseInfo.getIssueCountry())) {
                groupsByCountry.put(grsBaseInfo.getIssueCountry(), countryRule.getCountryGroup());
            }
            if (countryRule.getCountries().contains(grsBaseInfo.getRegCountry())) {
                groupsByCountry.put(grsBaseInfo.getRegCountry(), countryRule.getCountryGroup());
            }
            if (countryRule.getCountries().contains(grsBaseInfo.getSerCountry())) {
                groupsByCountry.put(grsBaseInfo.getSerCountry(), countryRule.getCountryGroup());
            }
            if (countryRule.getCountries().contains(country)) {
                Logger.v(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                groupsByCountry.put(country, countryRule.getCountryGroup());
            }
        }
        return groupsByCountry;
    }

    /**
     * Parses only directory entries whose names match the pattern. Each result is logged but not
     * returned, so failures here never change what loadService returns.
     */
    private void loadAssetFiles(Context context) {
        String[] fileNames = AssetsUtil.list(context, GrsApp.getInstance().getBrand(""));
        // A null or empty listing leaves nothing to scan.
        if (fileNames == null || fileNames.length <= 0) {
            return;
        }
        for (String fileName : fileNames) {
            if (Pattern.matches(StringDecoder._se_v1("").intern(), fileName)) {
                int result = parseContentWithCache(AssetReader.readAsset(GrsApp.getInstance().getBrand(StringDecoder._se_v1("").intern()) + fileName, context));
                String tag = StringDecoder._se_v1("").intern();
                if (result == 0) {
                    Logger.i(tag, StringDecoder._se_v1("").intern(), fileName);
                } else {
                    Logger.i(tag, StringDecoder._se_v1("").intern(), fileName);
                }
            }
        }
    }

    // Every format parser must succeed in turn; the first failing code is returned.
    private int parseContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return -1;
        }
        // The extended parser runs only in extended mode; a nonzero code from it stops parsing
        // before the simple and legacy parsers run.
        if (this.extendedFormat) {
            int extendedResult = parseExtendedFormat(content);
            if (extendedResult != 0) {
                return extendedResult;
            }
        }
        int simpleResult = parseSimpleFormat(content);
        if (simpleResult != 0) {
            return simpleResult;
        }
        return parseLegacyFormat(content);
    }

    /**
     * Unlike parseContent, skips the subclass parsers. In extended mode it reads top-level country
     * rules only while none are held, then parses services. Example: once one file has filled
     * countryRules, later files go straight to parseServicesJson until updateCountryCodes sets the
     * rules to null.
     */
    private int parseContentWithCache(String content) {
        if (TextUtils.isEmpty(content)) {
            return -1;
        }
        if (this.extendedFormat) {
            List<CountryRule> rules = this.countryRules;
            if (rules == null || rules.isEmpty()) {
                int rulesResult = parseCountryRulesJson(content);
                if (rulesResult != 0) {
                    return rulesResult;
                }
            }
        }
        return parseServicesJson(content);
    }

    /**
     * Loads the named brand asset, then every matching file in the brand directory. With strict
     * set, a failed main file returns -1 and skips the directory scan; without it, the scan still
     * runs and 0 is returned.
     */
    int loadService(String fileName, Context context, boolean strict) {
        if (loadFromFile(GrsApp.getInstance().getBrand(StringDecoder._se_v1("").intern()) + fileName, context) != 0 && strict) {
            return -1;
        }
        loadAssetFiles(context);
        return 0;
    }

    public LocalModel getConfigModel() {
        return this.configModel;
    }

    /**
     * Returns null when queryCountryMap yields no address map. Otherwise returns the value for
     * key, which is null when the key is absent.
     */
    public String getConfigValue(Context context, GrsConfig grsConfig, GrsBaseInfo grsBaseInfo, String serviceName, String key, boolean strict) {
        Map<String, String> queryCountryMap = queryCountryMap(context, grsConfig, grsBaseInfo, serviceName, strict);
        if (queryCountryMap == null) {
            Logger.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), serviceName);
            return null;
        }
        return queryCountryMap.get(key);
    }

    /**
     * Converts a JSON array into CountryRule objects, reading group, description and name as
     * required strings and the country list from a primary key or, failing that, a fallback key.
     * If any one rule has no country list or an empty one, the whole result is an empty list
     * rather than a partial one. A JSONException, null input or empty input also gives an empty
     * list, so callers never receive null.
     */
    public List<CountryRule> parseCountryRules(JSONArray rulesArray) {
        String tag = StringDecoder._se_v1("").intern();
        String fallbackKey = StringDecoder._se_v1("").intern();
        String primaryKey = StringDecoder._se_v1("").intern();
        if (rulesArray != null && rulesArray.length() != 0) {
            try {
                ArrayList rules = new ArrayList(16);
                for (int i = 0; i < rulesArray.length(); i++) {
                    JSONObject ruleObject = rulesArray.getJSONObject(i);
                    CountryRule countryRule = new CountryRule();
                    countryRule.setCountryGroup(ruleObject.getString(StringDecoder._se_v1("").intern()));
                    countryRule.setDescription(ruleObject.getString(StringDecoder._se_v1("").intern()));
                    countryRule.setName(ruleObject.getString(StringDecoder._se_v1("").intern()));
                    JSONArray countryArray;
                    if (ruleObject.has(primaryKey)) {
                        countryArray = ruleObject.getJSONArray(primaryKey);
                    } else if (ruleObject.has(fallbackKey)) {
                        countryArray = ruleObject.getJSONArray(fallbackKey);
                    } else {
                        Logger.w(tag, StringDecoder._se_v1("").intern());
                        countryArray = null;
                    }
                    HashSet countries = new HashSet(16);
                    if (countryArray == null || countryArray.length() == 0) {
                        return new ArrayList();
                    }
                    for (int j = 0; j < countryArray.length(); j++) {
                        countries.add((String) countryArray.get(j));
                    }
                    countryRule.setCountries(countries);
                    rules.add(countryRule);
                }
                return rules;
            } catch (JSONException e) {
                Logger.w(tag, StringDecoder._se_v1("").intern(), StringUtils.anonymizeMessage(e.getMessage()));
                return new ArrayList();
            }
        }
        return new ArrayList();
    }

    /**
     * Each step must succeed in order: loaded flag, model, service entry, a country from
     * CountryResolver using the service description and strict flag, a country group, then the
     * ServiceDetail for that group. Its address map is returned, and any missing step returns
     * null.
     */
    public Map<String, String> queryCountryMap(Context context, GrsConfig grsConfig, GrsBaseInfo grsBaseInfo, String serviceName, boolean strict) {
        if (!this.loaded) {
            return null;
        }
        LocalModel model = this.configModel;
        String tag = StringDecoder._se_v1("").intern();
        if (model == null) {
            Logger.w(tag, StringDecoder._se_v1("").intern());
            return null;
        }
        ServiceInfo serviceInfo = model.getService(serviceName);
        if (serviceInfo == null) {
            Logger.w(tag, StringDecoder._se_v1("").intern(), serviceName);
            return null;
        }
        String country = CountryResolver.getCountry(context, grsConfig, serviceInfo.getDescription(), grsBaseInfo, strict);
        if (country == null) {
            Logger.w(tag, StringDecoder._se_v1("").intern(), serviceInfo.getDescription());
            return null;
        }
        List<CountryRule> rules = serviceInfo.getCountryRules();
        // A service with its own non-empty rules gets its group from buildCountryMap for this
        // call; otherwise the shared countryMap is used. A country absent from the chosen map
        // passes a null group to getServiceDetail.
        ServiceDetail serviceDetail = serviceInfo.getServiceDetail((rules == null || rules.size() == 0) ? this.countryMap.get(country) : buildCountryMap(rules, grsBaseInfo, country).get(country));
        if (serviceDetail == null) {
            return null;
        }
        return serviceDetail.getAddresses();
    }

    /**
     * Seeds countryMap with a fixed entry, then maps the issue, registration and serving countries
     * to the group of each rule that lists them, with later rules overwriting earlier ones. When
     * no rules are held, only the fixed entry is added and countryRules is left as it is.
     */
    public void updateCountryCodes(GrsBaseInfo grsBaseInfo) {
        this.countryMap.put(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        List<CountryRule> rules = this.countryRules;
        if (rules == null || rules.isEmpty()) {
            return;
        }
        for (CountryRule countryRule : this.countryRules) {
            if (countryRule.getCountries().contains(grsBaseInfo.getIssueCountry())) {
                this.countryMap.put(grsBaseInfo.getIssueCountry(), countryRule.getCountryGroup());
            }
            if (countryRule.getCountries().contains(grsBaseInfo.getRegCountry())) {
                this.countryMap.put(grsBaseInfo.getRegCountry(), countryRule.getCountryGroup());
            }
            if (countryRule.getCountries().contains(grsBaseInfo.getSerCountry())) {
                this.countryMap.put(grsBaseInfo.getSerCountry(), countryRule.getCountryGroup());
            }
        }
        // Clearing the rules means they are applied once; the next extended-mode
        // parseContentWithCache reads rules again.
        this.countryRules = null;
    }

    /**
     * Run by parseContent only in extended mode. It returns 0 on success, and any other value
     * stops parseContent with that code.
     */
    public abstract int parseExtendedFormat(String content);

    public Set<String> getLoadedNames() {
        return this.loadedNames;
    }

    /**
     * Reads each service object, requiring a name. A JSONException from any entry propagates to
     * the caller, and services stored before it remain in configModel.
     */
    protected void parseServices(JSONArray servicesArray) throws JSONException {
        if (servicesArray == null || servicesArray.length() == 0) {
            return;
        }
        for (int i = 0; i < servicesArray.length(); i++) {
            JSONObject serviceObject = servicesArray.getJSONObject(i);
            ServiceInfo serviceInfo = new ServiceInfo();
            String serviceName = serviceObject.getString(StringDecoder._se_v1("").intern());
            serviceInfo.setName(serviceName);
            // The name is recorded before the extended-mode check, so in non-extended mode later
            // definitions are still blocked although nothing is stored.
            if (!this.loadedNames.contains(serviceName)) {
                this.loadedNames.add(serviceName);
                if (this.extendedFormat) {
                    serviceInfo.setDescription(serviceObject.getString(StringDecoder._se_v1("").intern()));
                    JSONArray detailsArray = serviceObject.getJSONArray(StringDecoder._se_v1("").intern());
                    String tag = StringDecoder._se_v1("").intern();
                    for (int j = 0; j < detailsArray.length(); j++) {
                        JSONObject detailObject = (JSONObject) detailsArray.get(j);
                        ServiceDetail serviceDetail = new ServiceDetail();
                        String groupKey = StringDecoder._se_v1("").intern();
                        String countryGroup;
                        // The detail's group comes from a primary key, then a fallback key, else a
                        // fixed default group.
                        if (detailObject.has(groupKey)) {
                            countryGroup = detailObject.getString(groupKey);
                        } else {
                            groupKey = StringDecoder._se_v1("").intern();
                            if (detailObject.has(groupKey)) {
                                countryGroup = detailObject.getString(groupKey);
                            } else {
                                Logger.v(tag, StringDecoder._se_v1("").intern());
                                countryGroup = StringDecoder._se_v1("").intern();
                            }
                        }
                        serviceDetail.setCountryGroup(countryGroup);
                        // The addresses object is required, and each of its keys is copied with
                        // its string value into a fresh map.
                        JSONObject addressesObject = detailObject.getJSONObject(StringDecoder._se_v1("").intern());
                        HashMap addresses = new HashMap(16);
                        Iterator<String> keys = addressesObject.keys();
                        while (keys.hasNext()) {
                            String addressKey = keys.next();
                            addresses.put(addressKey, addressesObject.getString(addressKey));
                        }
                        serviceDetail.setAddresses(addresses);
                        // Details are stored under their country group, the same value
                        // queryCountryMap later resolves a country to.
                        serviceInfo.addServiceDetail(serviceDetail.getCountryGroup(), serviceDetail);
                    }
                    String rulesKey = StringDecoder._se_v1("").intern();
                    List<CountryRule> rules;
                    // Service-level rules come from a primary key, then a fallback key. Null, or
                    // an empty list from parseCountryRules, makes queryCountryMap use the shared
                    // countryMap.
                    if (serviceObject.has(rulesKey)) {
                        rules = parseCountryRules(serviceObject.getJSONArray(rulesKey));
                    } else {
                        rulesKey = StringDecoder._se_v1("").intern();
                        if (serviceObject.has(rulesKey)) {
                            rules = parseCountryRules(serviceObject.getJSONArray(rulesKey));
                        } else {
                            Logger.i(tag, StringDecoder._se_v1("").intern());
                            rules = null;
                        }
                    }
                    serviceInfo.setCountryRules(rules);
                    if (this.configModel == null) {
                        this.configModel = new LocalModel();
                    }
                    this.configModel.addService(serviceName, serviceInfo);
                }
            }
        }
    }

    /**
     * Always starts countryRules as a new empty list, so earlier rules are dropped even when
     * parsing fails. Returns -1 for malformed JSON or when neither key holds an array. Otherwise
     * it returns 0, even when parseCountryRules yields no rules.
     */
    public int parseCountryRulesJson(String content) {
        JSONArray rulesArray;
        String tag = StringDecoder._se_v1("").intern();
        String fallbackKey = StringDecoder._se_v1("").intern();
        String primaryKey = StringDecoder._se_v1("").intern();
        this.countryRules = new ArrayList(16);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(primaryKey)) {
                rulesArray = jsonObject.getJSONArray(primaryKey);
            } else if (jsonObject.has(fallbackKey)) {
                rulesArray = jsonObject.getJSONArray(fallbackKey);
            } else {
                Logger.e(tag, StringDecoder._se_v1("").intern());
                rulesArray = null;
            }
            if (rulesArray == null) {
                return -1;
            }
            this.countryRules.addAll(parseCountryRules(rulesArray));
            return 0;
        } catch (JSONException e) {
            Logger.w(tag, StringDecoder._se_v1("").intern(), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Requires a top-level object holding the services array. Malformed JSON, a missing key, or
     * any JSONException raised inside parseServices returns -1.
     */
    public int parseServicesJson(String content) {
        try {
            parseServices(new JSONObject(content).getJSONArray(StringDecoder._se_v1("").intern()));
            return 0;
        } catch (JSONException e) {
            Logger.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringUtils.anonymizeMessage(e.getMessage()));
            return -1;
        }
    }

    /**
     * Called last by parseContent, only after the simple parser returned 0; its code becomes
     * parseContent's result.
     */
    public abstract int parseLegacyFormat(String content);

    /**
     * Called by parseContent after the extended parser, when that one runs; a nonzero code stops
     * parsing before the legacy parser.
     */
    public abstract int parseSimpleFormat(String content);
}

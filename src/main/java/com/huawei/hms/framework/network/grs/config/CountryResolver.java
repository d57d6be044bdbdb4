/*
 * Picks the country code used for GRS lookups from a comma-free list of source keys in a
 * configured string. getCountry handles an empty source and two fixed shortcut values itself, and
 * hands everything else to resolveCountry. resolveCountry walks the keys in the order they appear.
 * For each key, it returns the matching country held in GrsBaseInfo, or queries one through
 * QueryUrlBuilder.
 */
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.query.QueryUrlBuilder;
import com.huawei.hms.framework.network.grs.cache.GrsConfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * obtain a country based on GrsBaseInfo and config.
 */
public class CountryResolver {
    private static final String logTag = "";

    public static final Set<String> countryKeys = Collections.unmodifiableSet(new HashSet<String>(16) {{
        add(H5d5ace47._se_v1("").intern());
        add(H5d5ace47._se_v1("").intern());
        add(H5d5ace47._se_v1("").intern());
        add(H5d5ace47._se_v1("").intern());
    }});

    /**
     * Tries the recognised keys in the caller's order and returns on the first one that yields a
     * usable value. So the order of keys in source sets the priority. If a key's country is empty
     * or equals the invalid value, the loop falls through to the next key instead of failing.
     */
    private static String resolveCountry(Context context,
                                         GrsConfig config, String source, GrsBaseInfo grsInfo, boolean autoClearExpired) {
        String serCountry = grsInfo.getSerCountry();
        String regCountry = grsInfo.getRegCountry();
        String issueCountry = grsInfo.getIssueCountry();

        // Each token is trimmed before every comparison, so spaces around the separator do not
        // stop a key from matching. Tokens outside countryKeys are skipped.
        for (String key : source.split(H5d5ace47._se_v1("").intern())) {
            if (!countryKeys.contains(key.trim())) {
                continue;
            }

            boolean isSerKey = H5d5ace47._se_v1("").intern().equals(key.trim());
            // country value that is never returned as a resolved country
            String invalidCountry = H5d5ace47._se_v1("").intern();
            if (isSerKey && !TextUtils.isEmpty(serCountry) && !invalidCountry.equals(serCountry)) {
                Logger.i(logTag, H5d5ace47._se_v1("").intern() + serCountry);
                return serCountry;
            }
            if (H5d5ace47._se_v1("").intern().equals(key.trim()) && !TextUtils.isEmpty(regCountry)
                    && !invalidCountry.equals(regCountry)) {
                Logger.i(logTag, H5d5ace47._se_v1("").intern() + regCountry);
                return regCountry;
            }
            if (H5d5ace47._se_v1("").intern().equals(key.trim()) && !TextUtils.isEmpty(issueCountry)
                    && !invalidCountry.equals(issueCountry)) {
                Logger.i(logTag, H5d5ace47._se_v1("").intern() + issueCountry);
                return issueCountry;
            }
            // This key needs no stored country. It always returns whatever
            // QueryUrlBuilder.queryUrl produces, passing on autoClearExpired.
            if (H5d5ace47._se_v1("").intern().equals(key.trim())) {
                String country = new QueryUrlBuilder(context, config, grsInfo).queryUrl(autoClearExpired);
                Logger.i(logTag, H5d5ace47._se_v1("").intern() + country);
                return country;
            }
        }
        // Reached when source holds no recognised key, or when none of its keys produced a value.
        return "";
    }

    /**
     * Returns null for an empty or null country string. Either of the two shortcut values maps
     * straight to a fixed result without consulting grsInfo.
     */
    public static String getCountry(Context context, GrsConfig config, String country, GrsBaseInfo grsInfo, boolean autoClearExpired) {
        if (TextUtils.isEmpty(country)) {
            Logger.w(logTag, H5d5ace47._se_v1("").intern());
            return null;
        } else if (H5d5ace47._se_v1("").intern().equals(country) || H5d5ace47._se_v1("").intern().equals(country)) {
            Logger.v(logTag, H5d5ace47._se_v1("").intern());
            return H5d5ace47._se_v1("").intern();
        }
        return resolveCountry(context, config, country, grsInfo, autoClearExpired);
    }
}

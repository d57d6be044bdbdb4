/*
 * Finds service registrants declared as meta-data on the ServiceDiscovery service component and
 * creates an instance of each. discoverServices drives the flow: readMetaData fetches the
 * component's meta-data bundle from the PackageManager, readServiceNames turns matching keys into
 * class names ordered by priority, and loadService builds one instance per name by reflection.
 * Names that fail to load are logged and dropped, so the returned list can be shorter than the
 * declared set or empty, but is never null.
 */
package com.huawei.agconnect.core.metadata;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.agconnect.core.ServiceDiscovery;

import discovery.ServiceRegistrant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaDataLoader {
    /**
     * Used to reach the PackageManager and to build the ComponentName of the ServiceDiscovery
     * service.
     */
    private final Context context;

    MetaDataLoader(Context context) {
        this.context = context;
    }

    /**
     * Loads the named class and calls its no-argument constructor. It returns null and logs when
     * the class is missing, is not a ServiceRegistrant subtype, or cannot be instantiated.
     * Exceptions thrown by the constructor itself are not caught here.
     */
    private ServiceRegistrant loadService(String clazz) {
        final String failPrefix = StringDecoder._se_v1("").intern();
        final String tag = StringDecoder._se_v1("").intern();
        String failure;

        try {

            Class<ServiceRegistrant> baseClass = ServiceRegistrant.class;
            Class<?> targetClass = Class.forName(clazz);

            // The type is checked before instantiating, so an unrelated class is never constructed
            // and the cast below cannot fail.
            if (!baseClass.isAssignableFrom(targetClass)) {
                String errInfo = targetClass + StringDecoder._se_v1("").intern();
                Log.e(tag, errInfo);
                return null;
            }
            return (ServiceRegistrant) targetClass.newInstance();
        } catch (ClassNotFoundException e) {
            failure = StringDecoder._se_v1("").intern() + e.getMessage();
        } catch (InstantiationException | IllegalAccessException e) {
            failure = failPrefix + e.getLocalizedMessage();
        }

        Log.e(tag, failure);

        return null;
    }

    private List<String> readServiceNames() {

        List<String> list = new ArrayList<>();

        final String tag = StringDecoder._se_v1("").intern();
        Bundle bundle = readMetaData();

        if (bundle != null) {

            Map<String, Integer> priorityMap = new HashMap<>(10);

            for (String key : bundle.keySet()) {

                String value = bundle.getString(key);
                // Only entries whose value is a String equal to the decoded marker count.
                // getString yields null for other value types, and equals on null is false, so
                // those entries are skipped.
                if (StringDecoder._se_v1("").intern().equals(value)) {

                    String[] arrays = key.split(StringDecoder._se_v1("").intern());
                    // A key holds either a class name and an integer priority, or a bare class
                    // name that gets 1000. For example, A with priority 5 and a bare B give A→5
                    // and B→1000. If two keys yield the same class name, the one read later
                    // overwrites the earlier priority.
                    if (arrays.length == 2) {
                        try {
                            int priority = Integer.valueOf(arrays[1]);
                            priorityMap.put(arrays[0], priority);
                        } catch (NumberFormatException e) {
                            String err = StringDecoder._se_v1("").intern();
                            Log.e(tag, err + e.getMessage());
                        }
                    } else if (arrays.length == 1) {
                        priorityMap.put(arrays[0], 1000);
                    } else {
                        String err = StringDecoder._se_v1("").intern();
                        Log.e(tag, err + key);
                    }
                }
            }

            List<Map.Entry<String, Integer>> sortedList = new ArrayList<>(priorityMap.entrySet());

            // Sorts by ascending priority, so A (5) comes before B (1000). Entries with equal
            // priority keep the HashMap's unspecified order.
            Collections.sort(sortedList, new PriorityComparator());

            for (Map.Entry<String, Integer> entry : sortedList) {

                list.add(entry.getKey());
            }
        }
        return list;
    }

    /**
     * Returns the ServiceDiscovery component's meta-data, or null when there is no PackageManager,
     * the component is not declared, or no info comes back. GET_META_DATA is needed for metaData
     * to be filled.
     */
    private Bundle readMetaData() {

        final String tag = StringDecoder._se_v1("").intern();
        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return null;
        }
        try {
            ServiceInfo appInfo =
                    pm.getServiceInfo(
                            new ComponentName(context, ServiceDiscovery.class),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData;
            } else {
                Log.e(tag, StringDecoder._se_v1("").intern());
            }
        } catch (PackageManager.NameNotFoundException e) {
            String err = StringDecoder._se_v1("").intern();
            Log.e(tag, err + e.getLocalizedMessage());
        }
        return null;
    }

    public List<ServiceRegistrant> discoverServices() {

        final String message = StringDecoder._se_v1("").intern();
        final String tag = StringDecoder._se_v1("").intern();

        Log.i(tag, message);

        List<String> regs = readServiceNames();

        List<ServiceRegistrant> registrantList = new ArrayList<>();
        for (String clazz : regs) {
            ServiceRegistrant registrant = loadService(clazz);
            if (registrant != null) {
                registrantList.add(registrant);
            }
        }

        String summary = StringDecoder._se_v1("").intern();
        Log.i(tag, summary + registrantList.size());
        return registrantList;
    }

    private static class PriorityComparator
            implements Serializable, Comparator<Map.Entry<String, Integer>> {

        public int compareByValue(Map.Entry<String, Integer> lhs, Map.Entry<String, Integer> rhs) {

            return lhs.getValue() - rhs.getValue();
        }

        @Override
        public int compare(Map.Entry<String, Integer> lhs, Map.Entry<String, Integer> rhs) {
            return compareByValue(lhs, rhs);
        }
    }
}

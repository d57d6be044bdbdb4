/*
 * Calls initialize on each registrant it is constructed with.
 */
package com.huawei.agconnect.core.metadata;

import discovery.ServiceRegistrant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ServiceRegistry {

    private final Map primaryMap = new HashMap();
    private final Map secondaryMap = new HashMap();

    ServiceRegistry(List list) {
        init(list);
    }

    /**
     * Runs in list order. A null list does nothing, and any element that is not a
     * ServiceRegistrant throws ClassCastException.
     */
    public void init(List registrants) {
        if (registrants != null) {
            Iterator iterator = registrants.iterator();
            while (iterator.hasNext()) {
                ((ServiceRegistrant) iterator.next()).initialize();
            }
        }
    }
}

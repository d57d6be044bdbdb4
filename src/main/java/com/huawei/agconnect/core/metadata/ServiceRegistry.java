package com.huawei.agconnect.core.metadata;

import android.support.v4.media.CastHelper;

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

    public void init(List registrants) {
        if (registrants != null) {
            Iterator iterator = registrants.iterator();
            if (iterator.hasNext()) {
                // The first registrant ends initialization with an exception.
                CastHelper.checkCast(iterator.next());
                throw null;
            }
        }
    }
}

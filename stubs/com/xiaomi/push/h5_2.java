// Stand-in for the push SDK's provider manager (obfuscated name h5_2): e registers an extension provider under its
// element name and namespace.
package com.xiaomi.push;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class h5_2 {
    private static final h5_2 INSTANCE = new h5_2();
    public final Map<String, Object> providers = new ConcurrentHashMap<>();

    public static h5_2 a() {
        return INSTANCE;
    }

    public void e(String elementName, String namespace, Object provider) {
        this.providers.put(elementName + "/" + namespace, provider);
    }
}

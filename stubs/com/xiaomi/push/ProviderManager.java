// Stand-in for the push SDK's provider manager: addExtensionProvider registers an extension provider under its
// element name and namespace.
package com.xiaomi.push;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();
    public final Map<String, Object> providers = new ConcurrentHashMap<>();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public void addExtensionProvider(String elementName, String namespace, Object provider) {
        this.providers.put(elementName + "/" + namespace, provider);
    }
}

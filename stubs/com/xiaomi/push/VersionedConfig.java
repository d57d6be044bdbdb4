// Stand-in for the push SDK's thrift versioned config section: version, section and items.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class VersionedConfig {
    public int version;
    public ConfigSection section;
    public List<ConfigItem> items = new ArrayList<>();

    public int getVersion() {
        return this.version;
    }

    public ConfigSection getSection() {
        return this.section;
    }
}

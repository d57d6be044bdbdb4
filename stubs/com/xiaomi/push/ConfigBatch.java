// Stand-in for the push SDK's thrift cloud-config batch: its versioned sections.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class ConfigBatch {
    public List<VersionedConfig> sections = new ArrayList<>();

    public List<VersionedConfig> getSections() {
        return this.sections;
    }
}

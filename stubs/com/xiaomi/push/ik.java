// Stand-in for the push SDK's thrift cloud-config batch (obfuscated name ik): its versioned sections.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class ik {
    public List<hv> sections = new ArrayList<>();

    public List<hv> a() {
        return this.sections;
    }
}

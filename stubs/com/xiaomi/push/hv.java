// Stand-in for the push SDK's thrift versioned config section (obfuscated name hv): version, section and items a_9.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class hv {
    public int version;
    public hs section;
    public List<hx> a_9 = new ArrayList<>();

    public int a() {
        return this.version;
    }

    public hs a_6() {
        return this.section;
    }
}

// Stand-in for the push SDK's thrift cloud-config command (obfuscated name ij): the items it sets or deletes.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class ij {
    public List<hx> items = new ArrayList<>();

    public List<hx> a() {
        return this.items;
    }
}

// Stand-in for the push SDK's thrift message batch (obfuscated name hp): a list of message records.
package com.xiaomi.push;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class hp implements Serializable {
    public final List<hq> messages = new ArrayList<>();

    public void a(hq message) {
        this.messages.add(message);
    }

    public int a() {
        return this.messages.size();
    }
}

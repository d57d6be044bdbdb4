// Stand-in for the push SDK's thrift cloud-config item (obfuscated name hx): key, value type, one typed value, and
// a_10, which marks the item for deletion.
package com.xiaomi.push;

public class hx {
    public int key;
    public int type;
    public int intValue;
    public long longValue;
    public String stringValue;
    public boolean booleanValue;
    public boolean a_10;

    public int a() {
        return this.key;
    }

    public int b() {
        return this.type;
    }

    public int c() {
        return this.intValue;
    }

    public long a_6() {
        return this.longValue;
    }

    public String a_7() {
        return this.stringValue;
    }

    public boolean g() {
        return this.booleanValue;
    }
}

// Stand-in for the push SDK's thrift cloud-config item: key, value type, one typed value, and
// deleted, which marks the item for deletion.
package com.xiaomi.push;

public class ConfigItem {
    public int key;
    public int type;
    public int intValue;
    public long longValue;
    public String stringValue;
    public boolean booleanValue;
    public boolean deleted;

    public int getKey() {
        return this.key;
    }

    public int getType() {
        return this.type;
    }

    public int getIntValue() {
        return this.intValue;
    }

    public long getLongValue() {
        return this.longValue;
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public boolean getBooleanValue() {
        return this.booleanValue;
    }
}

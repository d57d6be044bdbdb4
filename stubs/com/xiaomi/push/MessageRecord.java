// Stand-in for the push SDK's thrift message record: a plain data holder with the setters and
// fields that the app's message code calls.
package com.xiaomi.push;

import java.io.Serializable;

public class MessageRecord implements Serializable {
    public String channel;
    public String data;
    public String name;
    public String category;
    public long value;
    public String packageName;
    public String id;
    public String sourcePackage;
    public boolean fromSdk;
    public long timestamp;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSourcePackage(String sourcePackage) {
        this.sourcePackage = sourcePackage;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setFromSdk(boolean fromSdk) {
        this.fromSdk = fromSdk;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

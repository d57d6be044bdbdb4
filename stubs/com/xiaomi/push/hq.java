// Stand-in for the push SDK's thrift message record (obfuscated name hq): a plain data holder with the setters and
// fields that the app's message code calls. a_8 channel, b_6 data, c_5 name, d_5 category.
package com.xiaomi.push;

import java.io.Serializable;

public class hq implements Serializable {
    public String a_8;
    public String b_6;
    public String c_5;
    public String d_5;
    public long value;
    public String packageName;
    public String id;
    public String sourcePackage;
    public boolean fromSdk;
    public long timestamp;

    public void a(String channel) {
        this.a_8 = channel;
    }

    public void b(String data) {
        this.b_6 = data;
    }

    public void c(String name) {
        this.c_5 = name;
    }

    public void d(String category) {
        this.d_5 = category;
    }

    public String d() {
        return this.d_5;
    }

    public void e(String packageName) {
        this.packageName = packageName;
    }

    public String e() {
        return this.packageName;
    }

    public void f(String id) {
        this.id = id;
    }

    public void g(String sourcePackage) {
        this.sourcePackage = sourcePackage;
    }

    public void a(long value) {
        this.value = value;
    }

    public void a(boolean fromSdk) {
        this.fromSdk = fromSdk;
    }

    public void b(long timestamp) {
        this.timestamp = timestamp;
    }
}

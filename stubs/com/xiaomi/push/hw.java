// Stand-in for the push SDK's thrift notification types (obfuscated name hw): the type B, whose wire name is a_6.
package com.xiaomi.push;

public enum hw {
    B;

    public final String a_6 = name();
}

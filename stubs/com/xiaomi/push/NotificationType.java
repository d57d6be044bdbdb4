// Stand-in for the push SDK's thrift notification types: the type B, whose wire name is value.
package com.xiaomi.push;

public enum NotificationType {
    B;

    public final String value = name();
}

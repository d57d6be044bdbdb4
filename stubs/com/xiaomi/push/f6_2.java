// Stand-in for the push SDK's thrift serializer (obfuscated name f6_2): the bytes of a data holder (the holders here are
// plain Serializable objects, written with Java serialization).
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class f6_2 {
    public static byte[] c(Object object) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(object);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}

// Stand-in for the push SDK's thrift serializer: the bytes of a data holder (the holders here are
// plain Serializable objects, written with Java serialization).
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class ThriftSerializer {
    public static byte[] toBytes(Object object) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(object);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}

// Stand-in for kotlin-reflect's callable descriptor (obfuscated descriptors.w_2): the JVM method it describes.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.lang.reflect.Method;

public final class w_2 {
    public final Method method;

    public w_2(Method method) {
        this.method = method;
    }
}

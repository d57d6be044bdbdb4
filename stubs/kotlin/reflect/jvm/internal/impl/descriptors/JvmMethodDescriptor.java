// Stand-in for kotlin-reflect's callable descriptor: the JVM method it describes.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.lang.reflect.Method;

public final class JvmMethodDescriptor {
    public final Method method;

    public JvmMethodDescriptor(Method method) {
        this.method = method;
    }
}

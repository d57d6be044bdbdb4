// Stand-in for kotlin-reflect's built-in type: a type named by its JVM class, nullable or not.
package kotlin.reflect.jvm.internal.impl.builtins;

public final class BuiltInType {
    public final Class<?> jvmClass;
    public final boolean nullable;

    public BuiltInType(Class<?> jvmClass, boolean nullable) {
        this.jvmClass = jvmClass;
        this.nullable = nullable;
    }
}

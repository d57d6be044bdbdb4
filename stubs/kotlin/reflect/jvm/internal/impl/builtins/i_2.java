// Stand-in for kotlin-reflect's built-in type (obfuscated builtins.i_2): a type named by its JVM class, nullable or not.
package kotlin.reflect.jvm.internal.impl.builtins;

public final class i_2 {
    public final Class<?> jvmClass;
    public final boolean nullable;

    public i_2(Class<?> jvmClass, boolean nullable) {
        this.jvmClass = jvmClass;
        this.nullable = nullable;
    }
}

package app.reflect;

/** Finds classes by name through one class loader. */
public class ClassResolver {
    private final ClassLoader loader;

    public ClassResolver(ClassLoader loader) {
        this.loader = loader;
    }

    /** The named class, or null when the loader has none. */
    static Class<?> resolveClass(ClassResolver owner, String name) {
        try {
            return Class.forName(name, false, owner.loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

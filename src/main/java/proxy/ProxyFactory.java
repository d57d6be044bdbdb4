package proxy;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import functions.LazySupplier;

/** Builds annotation instances from a value map, with equals, hashCode and toString as java.lang.annotation.Annotation says. */
public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static <T> T createAnnotationInstance(Class<T> type, Map<String, Object> values) {
        List<Method> methods = new ArrayList<>();
        for (String name : values.keySet()) {
            try {
                methods.add(type.getDeclaredMethod(name));
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(type.getName() + " has no member " + name, e);
            }
        }
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                new ProxyInvocationHandler(type, values, lazy(new ToStringSupplier(type, values)), lazy(new HashCodeSupplier(values)), methods));
        return type.cast(proxy);
    }

    /** The text form: the type's name and each member's value. */
    static String buildToString(Class type, Map map) {
        StringBuilder text = new StringBuilder("@").append(type.getCanonicalName()).append('(');
        String separator = "";
        for (Object entry : map.entrySet()) {
            text.append(separator).append(EntryToStringMapper.INSTANCE.invoke(entry));
            separator = ", ";
        }
        return text.append(')').toString();
    }

    /** The sum over the members of 127 times the name's hash code xor the value's hash code. */
    static Integer buildHashCode(Map map) {
        int hash = 0;
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            hash += (127 * entry.getKey().hashCode()) ^ valueHash(entry.getValue());
        }
        return hash;
    }

    static String entryToString(Map.Entry entry) {
        String wrapped = Arrays.deepToString(new Object[]{entry.getValue()});
        return entry.getKey() + "=" + wrapped.substring(1, wrapped.length() - 1);
    }

    static Object handleInvocation(Class type, Map map, kotlin.Lazy lazyToString, kotlin.Lazy lazyHashCode, List methods,
            Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("annotationType") && args == null) return type;
        if (name.equals("toString") && args == null) return lazyToString.getValue();
        if (name.equals("hashCode") && args == null) return lazyHashCode.getValue();
        if (name.equals("equals") && args != null && args.length == 1) return isEqual(type, map, methods, args[0]);
        if (map.containsKey(name)) return map.get(name);
        throw new UnsupportedOperationException("Method is not supported: " + method);
    }

    private static boolean isEqual(Class type, Map map, List methods, Object other) {
        if (!type.isInstance(other)) return false;
        for (Object o : methods) {
            Method method = (Method) o;
            try {
                method.setAccessible(true);
                if (!Arrays.deepEquals(new Object[]{map.get(method.getName())}, new Object[]{method.invoke(other)})) return false;
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }
        return true;
    }

    /** A value's hash code, element-wise for arrays. */
    private static int valueHash(Object value) {
        return Arrays.deepHashCode(new Object[]{value}) - 31;
    }

    private static kotlin.Lazy lazy(LazySupplier supplier) {
        return new kotlin.Lazy() {
            private Object value;
            private boolean done;

            @Override
            public synchronized Object getValue() {
                if (!done) {
                    value = supplier.invoke();
                    done = true;
                }
                return value;
            }

            @Override
            public synchronized boolean isInitialized() {
                return done;
            }
        };
    }
}

// Stand-in for kotlin-reflect's cache (obfuscated storage.b_2).
package kotlin.reflect.jvm.internal.impl.storage;

import java.util.concurrent.ConcurrentHashMap;

public class b_2 extends ConcurrentHashMap<Object, Object> {
}

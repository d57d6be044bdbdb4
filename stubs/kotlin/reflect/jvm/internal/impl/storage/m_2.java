// Stand-in for kotlin-reflect's storage manager (obfuscated storage.m_2): hands out caches.
package kotlin.reflect.jvm.internal.impl.storage;

public class m_2 {
    public b_2 d() {
        return new b_2();
    }
}

package android.support.v4.media;

/**
 * Decompiler leftover: the cast of a check item whose class the shrinker removed.
 * It takes the item and does nothing with it.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(Object item) {
    }
}

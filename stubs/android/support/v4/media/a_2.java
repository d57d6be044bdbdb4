// Stand-in for a decompiler artefact (android.support.v4.media.a, an R8 outline): it takes the element that the
// removed code would have cast; the caller throws right after, so it has nothing to do.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static void a(Object value) {
    }
}

// Stand-in for androidx.core.graphics.Insets; the obfuscated field d is the bottom inset.
package androidx.core.graphics;

public final class Insets {
    public final int d;

    public Insets(int bottom) {
        this.d = bottom;
    }
}

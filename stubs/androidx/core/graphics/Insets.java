// Stand-in for androidx.core.graphics.Insets; only the bottom inset is called.
package androidx.core.graphics;

public final class Insets {
    public final int bottom;

    public Insets(int bottom) {
        this.bottom = bottom;
    }
}

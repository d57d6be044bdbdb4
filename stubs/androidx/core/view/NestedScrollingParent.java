// Stand-in for an obfuscated androidx.core.view interface (a nested-scrolling parent); used with instanceof only.
package androidx.core.view;

public interface h0_2 {
}

// Stand-in for an obfuscated androidx.core.view interface (a nested-scrolling child); used with instanceof only.
package androidx.core.view;

public interface d0_2 {
}

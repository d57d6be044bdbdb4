// Stand-in for an obfuscated androidx.core.view interface (a scrolling view); used with instanceof only.
package androidx.core.view;

public interface o0_2 {
}

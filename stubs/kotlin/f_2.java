// Stand-in for Kotlin's Lazy (kotlin.Lazy under its obfuscated name): a value computed on first use.
package kotlin;

public interface f_2 {
    Object getValue();
}

// Stand-in for Play services' SafeParcelWriter under its obfuscated name (q6.b): the members of safeparcel.SafeParcelWriter.
package q6;

public final class b_2 extends safeparcel.SafeParcelWriter {
    private b_2() {
    }
}

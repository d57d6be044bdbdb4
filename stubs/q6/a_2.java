// Stand-in for Play services' AbstractSafeParcelable under its obfuscated name (q6.a): the same type as safeparcel.AbstractSafeParcelable.
package q6;

public abstract class a_2 extends safeparcel.AbstractSafeParcelable {
}

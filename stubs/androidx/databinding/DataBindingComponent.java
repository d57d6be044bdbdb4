// Stand-in for androidx.databinding (Google Maven only): the component handed to generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx.fragment's Fragment (Google Maven only): a type only.
package androidx.fragment.app;

public class Fragment {
}

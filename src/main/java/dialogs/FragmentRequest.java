/*
 * Mutable bundle of what is needed to show a fragment: context, title, request code, an enabled
 * flag and a listener.
 */
package dialogs;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentRequest {
    public Context context;
    public Fragment fragment;
    public String title;
    public int requestCode;
    public boolean enabled;
    public Listener listener;
    /**
     * Declares no methods, so any implementation, or null, can be passed.
     */
    public interface Listener {

    }
    public FragmentRequest(Context context, boolean enabled, String title, Fragment fragment, int requestCode, Listener listener) {
        this.context = context;
        this.fragment = fragment;
        this.title = title;
        this.requestCode = requestCode;
        this.enabled = enabled;
        this.listener = listener;
    }

}

// Stand-in for androidx.databinding (Google Maven only): the base of generated data bindings. It maps the
// views of a layout onto binding slots by tag ("layout/..._N" on the root, "binding_N") and by id, and
// runs executeBindings on the main thread after a rebind is requested.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View root;
    private boolean rebindPending;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void requestRebind() {
        if (rebindPending) {
            return;
        }
        rebindPending = true;
        MAIN.post(() -> {
            rebindPending = false;
            executeBindings();
        });
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Layouts included with their own bindings; the app's bindings pass none. */
    public static class IncludedLayouts {
    }
}

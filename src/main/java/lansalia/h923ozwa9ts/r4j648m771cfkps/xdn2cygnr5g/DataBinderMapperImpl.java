/*
 * Data binding mapper that registers no layouts of its own. It lists two dependency mappers, the
 * base adapters one and the uikit package's, answers binding-id names from a one-entry table, and
 * maps layout tags through an empty table. Both getDataBinder overloads return null, throwing only
 * when a layout id is registered with a positive value and the view carries no tag.
 */
package lansalia.h923ozwa9ts.r4j648m771cfkps.xdn2cygnr5g;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apkmanager.stringen.v1.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Has no entries, and SparseIntArray.get returns 0 for an absent key, so the check in
     * getDataBinder is false for every layout id.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override
    public List collectDependencies() {
        ArrayList dependencies = new ArrayList(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.chat.uikit.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is present; for any other id SparseArray.get returns null.
        return (String) BrIds.brIdMap.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ((layoutIdLookup.get(layoutId) > 0) && (view.getTag() == null)) {
            throw new RuntimeException(StringDecoder._se_v1("").intern());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked; a null or empty array skips the check.
        if ((views != null) && ((views.length != 0) && (layoutIdLookup.get(layoutId) > 0) && (views[0].getTag() == null))) {
            throw new RuntimeException(StringDecoder._se_v1("").intern());
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0.
        if (tag == null) {
            return 0;
        }
        Object layoutId = LayoutIds.layoutIdMap.get(tag);
        if (layoutId == null) {
            return 0;
        }
        return ((Integer) layoutId).intValue();
    }

    private static abstract class BrIds {
        static final SparseArray brIdMap;

        static {
            brIdMap = new SparseArray(1);
            // The single entry maps id 0 to a string supplied by StringDecoder.
            brIdMap.put(0, StringDecoder._se_v1("").intern());
        }
    }

    private static abstract class LayoutIds {
        static final HashMap layoutIdMap;

        static {
            layoutIdMap = new HashMap(0);
        }
    }
}

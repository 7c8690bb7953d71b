// Stand-in for AndroidX data binding's ViewDataBinding (its runtime is not served by the reachable
// registries): collects a layout's views and runs a binding's pass soon after a rebind request.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public ViewDataBinding(View root) {
    }

    /**
     * Views of the layout by binding index: the root at 0 (its tag starts with "layout/"), a view
     * tagged "binding_N" at N, any other view at the index mapped to its id.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray idToIndex) {
        Object[] bindings = new Object[count];
        collect(root, true, bindings, idToIndex);
        return bindings;
    }

    private static void collect(View view, boolean isRoot, Object[] bindings, SparseIntArray idToIndex) {
        Object tag = view.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            bindings[0] = view;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        } else {
            int index = idToIndex.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                collect(group.getChildAt(k), false, bindings, idToIndex);
            }
        }
    }

    /** Runs executeBindings on the main thread soon after. */
    public void requestRebind() {
        new Handler(Looper.getMainLooper()).post(this::executeBindings);
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}

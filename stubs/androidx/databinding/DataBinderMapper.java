// Stand-in for AndroidX data binding's DataBinderMapper (its runtime is not served by the reachable
// registries): turns a layout's root view into its binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    /** Further mappers to ask when this one binds no such layout. */
    public abstract List collectDependencies();

    /** The binding for a layout's root view, or null. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for a layout that merges several roots, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);
}

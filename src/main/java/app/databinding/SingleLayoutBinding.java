/*
 * Base for bindings that hold one RelativeLayout passed in by the subclass, which stays final
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public SingleLayoutBinding(View view,
                               RelativeLayout rootLayout) {
        super(view);
        this.rootLayout = rootLayout;
    }
}

/*
 * Base for bindings that keep no view fields and pass only the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    public SimpleBaseBinding(View view) {
        super(view);
    }
}

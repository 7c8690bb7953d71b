/*
 * Base for dialog bindings that expose a positive and a negative action TextView. Both are final
 * and fixed at construction, so subclasses attach listeners to them but cannot swap them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {

    public final TextView positiveActionView;

    public final TextView negativeActionView;

    public DialogActionsBinding(View view,
                                TextView positiveActionView,
                                TextView negativeActionView) {
        super(view);
        this.positiveActionView = positiveActionView;
        this.negativeActionView = negativeActionView;
    }
}

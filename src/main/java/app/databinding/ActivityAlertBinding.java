/*
 * Exposes the seven sound-row layouts of the alert-sound screen as final fields that only the
 * constructor sets, so they never change once the binding exists.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the alert-sound screen's binding: the seven sound rows.
 */
public abstract class ActivityAlertBinding extends ViewDataBinding {

    /**
     * One field per row, declared in the same order as the constructor's parameters; passing rows
     * in another order would silently swap them.
     */
    public final ConstraintLayout carLayout;

    public final ConstraintLayout catLayout;

    public final ConstraintLayout cryingLayout;

    public final ConstraintLayout dogLayout;

    public final ConstraintLayout helloLayout;

    public final ConstraintLayout hornLayout;

    public final ConstraintLayout policeLayout;

    /**
     * Each argument is stored as given, with no null check, so a row passed as null reaches
     * callers as null.
     */
    public ActivityAlertBinding(View view,
                                ConstraintLayout carLayout,
                                ConstraintLayout catLayout,
                                ConstraintLayout cryingLayout,
                                ConstraintLayout dogLayout,
                                ConstraintLayout helloLayout,
                                ConstraintLayout hornLayout,
                                ConstraintLayout policeLayout) {
        super(view);
        this.carLayout = carLayout;
        this.catLayout = catLayout;
        this.cryingLayout = cryingLayout;
        this.dogLayout = dogLayout;
        this.helloLayout = helloLayout;
        this.hornLayout = hornLayout;
        this.policeLayout = policeLayout;
    }
}

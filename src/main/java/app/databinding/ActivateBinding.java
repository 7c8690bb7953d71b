/*
 * Binds a layout of a title and four constraint sections without assigning any data. The
 * constructor resolves each view from the mapped array, registers the binding on the root and
 * schedules a rebind; executeBindings only clears the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class ActivateBinding extends SimpleBaseBinding {

    //region View IDs to binding indices map
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.tvTitle, 1);
        viewIdToIndex.put(R.id.cLActivate, 2);
        viewIdToIndex.put(R.id.cLDoubleClap, 3);
        viewIdToIndex.put(R.id.cLAppDetection, 4);
        viewIdToIndex.put(R.id.cLBeforeActivation, 5);
    }
    //endregion

    public long mDirtyFlags = -1L;

    public ActivateBinding(View view) {
        // The 6 is the array length: the root plus the five mapped views.
        this(view, ViewDataBinding.mapBindings(view, 6, viewIdToIndex));
    }

    private ActivateBinding(View view, Object[] bindings) {
        super(view);
        // Views without fields are still type-checked
        ConstraintLayout activateLayout = (ConstraintLayout) bindings[2];
        ConstraintLayout appDetectionLayout = (ConstraintLayout) bindings[4];
        ConstraintLayout beforeActivationLayout = (ConstraintLayout) bindings[5];
        ConstraintLayout doubleClapLayout = (ConstraintLayout) bindings[3];
        TextView title = (TextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the same lock that executeBindings and hasPendingBindings use, so the
            // pending bind stays visible to them until it runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}

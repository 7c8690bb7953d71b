/*
 * Binds a two-button dialog layout. The constructor maps its views, builds one click callback per
 * action button and sets a dirty bit. The first executeBindings attaches those callbacks, and each
 * tap comes back through onClick, which forwards it to the handler field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class CancelOkayDialogBinding extends DialogActionsBinding implements callback.ClickHandler {

    //region View IDs to binding indices map
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.guideline_horizontal, 3);
        viewIdToIndex.put(R.id.tvTitle, 4);
        viewIdToIndex.put(R.id.tvDescription, 5);
        viewIdToIndex.put(R.id.cLCancelOkay, 6);
        viewIdToIndex.put(R.id.view1, 7);
        viewIdToIndex.put(R.id.viewLine, 8);
    }
    //endregion

    //region Dirty Flags
    public long mDirtyFlags = -1L;
    //endregion

    // click listeners
    public final callback.ClickCallback negativeActionCallback;

    public final callback.ClickCallback positiveActionCallback;

    // The dialog's handler variable; taps do nothing until it is set.
    public callback.ClickHandler handler;

    public CancelOkayDialogBinding(View view) {
        // Nine slots: the root at 0, the two action TextViews at 1 and 2, which are not in the ID
        // map, and mapped views 3 to 8.
        this(view, ViewDataBinding.mapBindings(view, 9, viewIdToIndex));
    }

    private CancelOkayDialogBinding(View view, Object[] bindings) {
        // Slot 2 is the positive action and slot 1 the negative, to match the base constructor's
        // parameter order.
        super(view,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Views without fields are still type-checked
        ConstraintLayout cancelOkayLayout = (ConstraintLayout) bindings[6];
        Guideline horizontalGuideline = (Guideline) bindings[3];
        TextView description = (TextView) bindings[5];
        TextView title = (TextView) bindings[4];
        View separatorView = (View) bindings[7];
        View lineView = (View) bindings[8];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.positiveActionView.setTag(null);
        this.negativeActionView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Both callbacks point back to this binding and differ only in their first argument: 1 for
        // the negative button, 2 for the positive.
        this.negativeActionCallback = new callback.ClickCallback(1, 0, this);
        this.positiveActionCallback = new callback.ClickCallback(2, 0, this);

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and reset the flags under the lock, then work on the copy outside it, so a bit
            // set in the meantime is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the constructor sets 0x2. The first pass reads 2, and 2 & 0x2 is nonzero, so both
        // listeners are set; later passes read 0 and leave the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0L) {
            positiveActionView.setOnClickListener(positiveActionCallback);
            negativeActionView.setOnClickListener(negativeActionCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local so that the null check and the call use the same handler, even if
        // the field is reassigned between them.
        callback.ClickHandler handler = this.handler;
        if (handler != null) {
            handler.onClick(sourceId, view);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}

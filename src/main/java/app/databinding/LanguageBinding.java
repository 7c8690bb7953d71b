/*
 * Binds a screen with a title bar, a language list and an apply button, with no data assigned. The
 * constructor resolves the views and schedules a rebind, and executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class LanguageBinding extends SimpleBaseBinding {

    //region View IDs to binding indices map
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.relativeLayout, 1);
        viewIdToIndex.put(R.id.tvAppTitle, 2);
        viewIdToIndex.put(R.id.rvLanguageItem, 3);
        viewIdToIndex.put(R.id.btnApply, 4);
    }
    //endregion

    public long mDirtyFlags = -1L;

    public LanguageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, viewIdToIndex));
    }

    private LanguageBinding(View view, Object[] bindings) {
        super(view);
        // Views without fields are still type-checked
        AppCompatButton applyButton = (AppCompatButton) bindings[4];
        RelativeLayout titleBar = (RelativeLayout) bindings[1];
        RecyclerView languageList = (RecyclerView) bindings[3];
        TextView appTitle = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts nonzero so that hasPendingBindings is true until the requested rebind has
            // run.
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

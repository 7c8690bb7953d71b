/*
 * Binds a list row made of a language name and an icon. The RelativeLayout root goes to the base
 * class as rootLayout, and the row holds no data bindings, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class LanguageItemBinding extends SingleLayoutBinding {

    //region View IDs to binding indices map
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.tvLanguages, 1);
        viewIdToIndex.put(R.id.IvIcon, 2);
    }
    //endregion

    public long mDirtyFlags = -1L;

    public LanguageItemBinding(View view) {
        // Three slots: the root at 0, the name at 1 and the icon at 2.
        this(view, ViewDataBinding.mapBindings(view, 3, viewIdToIndex));
    }

    private LanguageItemBinding(View view, Object[] bindings) {
        super(view,
                (RelativeLayout) bindings[0]);
        // Views without fields are still type-checked
        ImageView icon = (ImageView) bindings[2];
        TextView languageName = (TextView) bindings[1];

        // The root is reached through the inherited field, which is the same object as slot 0.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Stays nonzero until the first executeBindings resets it.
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

/*
 * Binds a permissions screen with four sections (camera, record audio, notification, overlay),
 * each a layout with a title, a description and an allow button. The four buttons go to the base
 * class as fields. Every other view is only cast to check its type, and executeBindings only
 * clears the dirty flag that the constructor sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class PermissionsBinding extends PermissionButtonsBinding {

    //region View IDs to binding indices map
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.tvTitle, 1);
        viewIdToIndex.put(R.id.guideline_horizontal, 2);
        viewIdToIndex.put(R.id.tvPermissionMessage, 3);
        viewIdToIndex.put(R.id.cLCameraPermission, 4);
        viewIdToIndex.put(R.id.tvCameraPermissionTitle, 5);
        viewIdToIndex.put(R.id.tvCameraPermissionDescription, 6);
        viewIdToIndex.put(R.id.btnCameraPermissionAllow, 7);
        viewIdToIndex.put(R.id.cLRecordAudioPermission, 8);
        viewIdToIndex.put(R.id.tvRecordAudioPermissionTitle, 9);
        viewIdToIndex.put(R.id.tvRecordAudioPermissionDescription, 10);
        viewIdToIndex.put(R.id.btnRecordAudioPermissionAllow, 11);
        viewIdToIndex.put(R.id.cLNotificationPermission, 12);
        viewIdToIndex.put(R.id.tvNotificationPermissionTitle, 13);
        viewIdToIndex.put(R.id.tvNotificationPermissionDescription, 14);
        viewIdToIndex.put(R.id.btnNotificationPermissionAllow, 15);
        viewIdToIndex.put(R.id.cLOverlayPermission, 16);
        viewIdToIndex.put(R.id.tvOverlayPermissionTitle, 17);
        viewIdToIndex.put(R.id.tvOverlayPermissionDescription, 18);
        viewIdToIndex.put(R.id.btnOverlayPermissionAllow, 19);
    }
    //endregion

    public long mDirtyFlags = -1L;

    public PermissionsBinding(View view) {
        // Twenty slots: the root plus nineteen mapped IDs.
        this(view, ViewDataBinding.mapBindings(view, 20, viewIdToIndex));
    }

    private PermissionsBinding(View view, Object[] bindings) {
        // The buttons are picked to fit the base order, not slot order: camera is slot 7,
        // notification 15, overlay 19, and record audio, at slot 11, goes last.
        super(view,
                (Button) bindings[7],
                (Button) bindings[15],
                (Button) bindings[19],
                (Button) bindings[11]);
        // Views without fields are still type-checked
        ConstraintLayout cameraPermissionLayout = (ConstraintLayout) bindings[4];
        ConstraintLayout notificationPermissionLayout = (ConstraintLayout) bindings[12];
        ConstraintLayout overlayPermissionLayout = (ConstraintLayout) bindings[16];
        ConstraintLayout recordAudioPermissionLayout = (ConstraintLayout) bindings[8];
        Guideline horizontalGuideline = (Guideline) bindings[2];
        TextView cameraPermissionDescription = (TextView) bindings[6];
        TextView cameraPermissionTitle = (TextView) bindings[5];
        TextView notificationPermissionDescription = (TextView) bindings[14];
        TextView notificationPermissionTitle = (TextView) bindings[13];
        TextView overlayPermissionDescription = (TextView) bindings[18];
        TextView overlayPermissionTitle = (TextView) bindings[17];
        TextView permissionMessage = (TextView) bindings[3];
        TextView recordAudioPermissionDescription = (TextView) bindings[10];
        TextView recordAudioPermissionTitle = (TextView) bindings[9];
        TextView title = (TextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so that DataBindingUtil.getBinding on the root returns
        // this instance.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports the rebind requested next until
            // executeBindings runs.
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

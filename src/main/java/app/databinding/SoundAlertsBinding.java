/*
 * Binds a screen of seven sound alert choices (police, cat, dog, car, crying, hello, horn), each a
 * layout holding an icon and a name. The seven layouts go to the base class. Icons, names and the
 * title bar are only cast to check their type, and executeBindings only clears the dirty flag that
 * the constructor sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class SoundAlertsBinding extends ActivityAlertBinding {

    //region View IDs to binding indices map
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.relativeLayout, 1);
        viewIdToIndex.put(R.id.tvAppTitle, 2);
        viewIdToIndex.put(R.id.cLSoundPolice, 3);
        viewIdToIndex.put(R.id.iVSoundPoliceIcon, 4);
        viewIdToIndex.put(R.id.tvPoliceAlertName, 5);
        viewIdToIndex.put(R.id.cLSoundCat, 6);
        viewIdToIndex.put(R.id.iVSoundCatIcon, 7);
        viewIdToIndex.put(R.id.tvCatAlertName, 8);
        viewIdToIndex.put(R.id.cLSoundDog, 9);
        viewIdToIndex.put(R.id.iVSoundDogIcon, 10);
        viewIdToIndex.put(R.id.tvDogAlertName, 11);
        viewIdToIndex.put(R.id.cLSoundCar, 12);
        viewIdToIndex.put(R.id.iVSoundCarIcon, 13);
        viewIdToIndex.put(R.id.tvCarAlertName, 14);
        viewIdToIndex.put(R.id.cLSoundCrying, 15);
        viewIdToIndex.put(R.id.iVSoundCryingIcon, 16);
        viewIdToIndex.put(R.id.tvCryingAlertName, 17);
        viewIdToIndex.put(R.id.cLSoundHello, 18);
        viewIdToIndex.put(R.id.iVSoundHelloIcon, 19);
        viewIdToIndex.put(R.id.tvHelloAlertName, 20);
        viewIdToIndex.put(R.id.cLSoundHorn, 21);
        viewIdToIndex.put(R.id.iVSoundHornIcon, 22);
        viewIdToIndex.put(R.id.tvHornAlertName, 23);
    }
    //endregion

    public long mDirtyFlags = -1L;

    public SoundAlertsBinding(View view) {
        // Twenty-four slots: the root plus twenty-three mapped IDs.
        this(view, ViewDataBinding.mapBindings(view, 24, viewIdToIndex));
    }

    private SoundAlertsBinding(View view, Object[] bindings) {
        // Layouts are passed in alphabetical order of sound, not in slot order: car 12, cat 6,
        // crying 15, dog 9, hello 18, horn 21, police 3. So police, which has the lowest slot, is
        // passed last.
        super(view,
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[18],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[3]);
        // Views without fields are still type-checked
        ImageView carIcon = (ImageView) bindings[13];
        ImageView catIcon = (ImageView) bindings[7];
        ImageView cryingIcon = (ImageView) bindings[16];
        ImageView dogIcon = (ImageView) bindings[10];
        ImageView helloIcon = (ImageView) bindings[19];
        ImageView hornIcon = (ImageView) bindings[22];
        ImageView policeIcon = (ImageView) bindings[4];
        RelativeLayout titleBar = (RelativeLayout) bindings[1];
        TextView appTitle = (TextView) bindings[2];
        TextView carAlertName = (TextView) bindings[14];
        TextView catAlertName = (TextView) bindings[8];
        TextView cryingAlertName = (TextView) bindings[17];
        TextView dogAlertName = (TextView) bindings[11];
        TextView helloAlertName = (TextView) bindings[20];
        TextView hornAlertName = (TextView) bindings[23];
        TextView policeAlertName = (TextView) bindings[5];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this instance.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Guarded by the same lock as executeBindings, which resets it to 0 during the rebind
            // requested below.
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

package permissions;

import androidx.activity.result.ActivityResultCallback;
import callback.ResultConsumer;

public final class PermissionResultCallback implements ActivityResultCallback, ResultConsumer {
    public final int type;

    public PermissionResultCallback(int type) {
        this.type = type;
    }

    /**
     * The type is ignored, since every value takes the default branch; a non-Boolean result throws
     * ClassCastException.
     */
    @Override
    public void onActivityResult(Object o) {
        Boolean isGranted;
        switch (type) {
            default:
                // The result is not used further.
                isGranted = (Boolean) o;
                break;
        }
    }
}

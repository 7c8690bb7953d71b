package permissions;

import androidx.activity.result.ActivityResultCallback;
import callback.ResultConsumer;

public final class PermissionResultCallback implements ActivityResultCallback, ResultConsumer {
    public final int type;

    public PermissionResultCallback(int type) {
        this.type = type;
    }

    /**
     * The type is ignored; a non-Boolean result throws ClassCastException.
     */
    @Override
    public void onActivityResult(Object o) {
        // The result is not used further.
        Boolean isGranted = (Boolean) o;
    }
}

package permissions;

import androidx.activity.result.c_2;
import callback.ResultConsumer;

public final class PermissionResultCallback implements c_2, ResultConsumer {
    public final int type;

    public PermissionResultCallback(int type) {
        this.type = type;
    }

    /**
     * The type is ignored, since every value takes the default branch; a non-Boolean result throws
     * ClassCastException.
     */
    @Override
    public void a(Object o) {
        Boolean isGranted;
        switch (type) {
            default:
                // The result is not used further.
                isGranted = (Boolean) o;
                break;
        }
    }
}

package util;

import android.app.Activity;
import android.content.Context;

/**
 * The app's one runtime-permission check.
 */
public final class PermissionChecker {
    /** PackageManager.PERMISSION_GRANTED (0) when granted, PERMISSION_DENIED otherwise. */
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** True when the user denied the permission before and the platform asks for an explanation. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

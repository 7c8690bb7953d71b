// Stand-in for AndroidX ActivityResultContracts (not served by the reachable registries): the
// request-permission contract, one permission in, a Boolean "granted" out.
package androidx.activity.result.contract;

import android.content.pm.PackageManager;

public final class ActivityResultContracts {
    public static final class RequestPermission {
        public String[] createRequest(Object permission) {
            return new String[] {(String) permission};
        }

        public Object parseResult(int[] grantResults) {
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}

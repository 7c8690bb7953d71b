// Stand-in for the shrunk AndroidX request-permission contract (not served by the reachable
// registries): one permission in, a Boolean "granted" out.
package b;

import android.content.pm.PackageManager;

public final class c_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }

    public String[] createRequest(Object permission) {
        return new String[] {(String) permission};
    }

    public Object parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}

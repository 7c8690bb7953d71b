// Stand-in for AndroidX AppCompatActivity (not served by the reachable registries): a platform
// Activity with the request-code counter and the activity-result registry.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        activityResultRegistry.dispatch(requestCode, grantResults);
    }
}

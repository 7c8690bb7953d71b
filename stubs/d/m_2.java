// Stand-in for the shrunk AndroidX AppCompat/Component activity base (not served by the reachable
// registries): a platform Activity with the request-code counter i and the result registry j.
package d;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class m_2 extends Activity {
    public final AtomicInteger i = new AtomicInteger();
    public final ActivityResultRegistry j = new ActivityResultRegistry();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        j.dispatch(requestCode, grantResults);
    }
}

// Stand-in for the AndroidX activity-result registry (not served by the reachable registries):
// each key gets a request code; a launch asks the platform, and the answer goes to the callback.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultRegistry {
    private final List<String> keys = new ArrayList<>();
    private final List<RequestPermission> contracts = new ArrayList<>();
    private final List<ActivityResultCallback> callbacks = new ArrayList<>();

    public ActivityResultLauncher register(String key, Activity owner, RequestPermission contract, ActivityResultCallback callback) {
        final int requestCode = keys.size();
        keys.add(key);
        contracts.add(contract);
        callbacks.add(callback);
        return new ActivityResultLauncher() {
            @Override
            public void launch(Object input) {
                owner.requestPermissions(contract.createRequest(input), requestCode);
            }
        };
    }

    public void dispatch(int requestCode, int[] grantResults) {
        if (requestCode >= 0 && requestCode < callbacks.size()) {
            callbacks.get(requestCode).onActivityResult(contracts.get(requestCode).parseResult(grantResults));
        }
    }
}

// Stand-in for the AndroidX ActivityResultCallback (not served by the reachable registries).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}

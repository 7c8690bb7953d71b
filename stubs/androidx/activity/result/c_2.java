// Stand-in for the shrunk AndroidX ActivityResultCallback (not served by the reachable registries).
package androidx.activity.result;

public interface c_2 {
    void a(Object result);
}

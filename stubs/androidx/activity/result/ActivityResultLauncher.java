// Stand-in for the AndroidX ActivityResultLauncher (not served by the reachable registries).
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}

// Stand-in for AndroidX Lifecycle's ViewModelProvider (its Factory), not served by the reachable registries.
package androidx.lifecycle;

import app.lifecycle.init.MutableCreationExtras;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass, MutableCreationExtras extras);
    }
}

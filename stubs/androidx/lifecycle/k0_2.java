// Stand-in for the shrunk AndroidX Lifecycle class (the view-model factory), not served by the reachable registries.
package androidx.lifecycle;

import app.lifecycle.init.MutableCreationExtras;

public interface k0_2 {
    j0_2 b(Class modelClass, MutableCreationExtras extras);
}

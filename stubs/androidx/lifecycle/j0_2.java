// Stand-in for the shrunk AndroidX Lifecycle class (the view-model base), not served by the reachable registries.
package androidx.lifecycle;

public class j0_2 {
}

// Stand-in for AndroidX Lifecycle's ViewModel, not served by the reachable registries.
package androidx.lifecycle;

public class ViewModel {
}

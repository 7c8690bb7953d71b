// Stand-in for the shrunk AndroidX Lifecycle class (the shared initializer function), not served by the reachable registries.
package androidx.lifecycle;

import functions.SingleFunction;

public final class DefaultViewModelInitializer implements SingleFunction {
    public static final DefaultViewModelInitializer INSTANCE = new DefaultViewModelInitializer();

    /**
     * Returns a new view model; the argument (the creation extras) is not used.
     */
    @Override
    public Object invoke(final Object extras) {
        return new ViewModel();
    }
}

package app.lifecycle.init;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import checks.Checks;

/**
 * Builds view models from a fixed list of initializers, matched by exact class equality.
 */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    @Override
    public final ViewModel create(@NonNull final Class modelClass,@NonNull final MutableCreationExtras extras) {
        ViewModel viewModel = null;
        // The loop does not stop at the first match. With duplicate classes the last initializer
        // wins, and a result that is not a ViewModel counts as no match.
        for (final ViewModelInitializer initializer : initializers) {
            if (Checks.areEqual(initializer.clazz, modelClass)) {
                final Object initializerViewModel = initializer.factory.invoke(extras);
                viewModel = initializerViewModel instanceof ViewModel ? (ViewModel) initializerViewModel : null;
            }
        }
        if (viewModel == null)
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        return viewModel;
    }

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Checks.checkParameterNotNull(initializers, "initializers");
        this.initializers = initializers;
    }
}

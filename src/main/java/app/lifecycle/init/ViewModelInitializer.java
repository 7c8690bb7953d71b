package app.lifecycle.init;

import androidx.lifecycle.DefaultViewModelInitializer;

import functions.SingleFunction;

public final class ViewModelInitializer {
    public final Class clazz;
    public final SingleFunction factory;

    /**
     * Every instance shares DefaultViewModelInitializer.INSTANCE as its factory. Only the class differs.
     */
    public ViewModelInitializer(Class cls) {
        this.clazz = cls;
        this.factory = DefaultViewModelInitializer.INSTANCE;
    }
}

package app.lifecycle.init;

import androidx.lifecycle.f0_2;

import functions.SingleFunction;

public final class ViewModelInitializer {
    public final Class clazz;
    public final SingleFunction factory;

    /**
     * Every instance shares f0_2.c as its factory. Only the class differs.
     */
    public ViewModelInitializer(Class cls) {
        f0_2 initializer = f0_2.c;
        this.clazz = cls;
        this.factory = initializer;
    }
}

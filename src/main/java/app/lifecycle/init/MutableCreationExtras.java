/*
 * Builds creation extras by copying every entry of another extras object into this object's map
 * when it is constructed.
 */
package app.lifecycle.init;

import androidx.annotation.NonNull;

import checks.Checks;

public final class MutableCreationExtras extends BaseCreationExtras {
    public MutableCreationExtras(@NonNull final BaseCreationExtras initialExtras) {
        Checks.checkParameterNotNull(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }
}

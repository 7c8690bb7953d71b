package callback;

import android.view.View;

/**
 * Receives taps relayed by ClickCallback, with the id of the view's source. A binding that binds no
 * handler variable has nothing to do with them.
 */
public interface ClickHandler {
    default void onClick(int sourceId, View view) {
    }
}

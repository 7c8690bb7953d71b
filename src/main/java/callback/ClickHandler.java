package callback;

import android.view.View;

/**
 * Receives taps relayed by ClickCallback, with the id of the view's source.
 */
public interface ClickHandler {
    void onClick(int sourceId, View view);
}

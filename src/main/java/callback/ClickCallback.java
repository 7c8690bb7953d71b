package callback;

import android.view.View;

/**
 * Relays a tap on an action view to its handler with its source id.
 */
public final class ClickCallback implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final ClickHandler handler;

    public ClickCallback(int sourceId, int kind, ClickHandler handler) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}

// Stand-in for the shrunk Material bottom-sheet dialog (not served by the reachable registries):
// a platform Dialog; field j is the flag the app sets on it.
package x2;

import android.app.Dialog;
import android.content.Context;

public class g_2 extends Dialog {
    public boolean j;

    public g_2(Context context) {
        super(context);
    }
}

// Stand-in for Material's BottomSheetDialog (not served by the reachable registries): a platform
// Dialog; field j is the flag the app sets on it.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
    public boolean j;

    public BottomSheetDialog(Context context) {
        super(context);
    }
}

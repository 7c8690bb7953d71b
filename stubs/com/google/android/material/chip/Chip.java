// Stand-in for Material's Chip (not served by the reachable registries): a platform CheckBox whose
// field onCheckedChangeListenerInternal holds the inner checked-change listener.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

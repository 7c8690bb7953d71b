// Stand-in for AndroidX ConstraintLayout's Guideline (not served by the reachable registries): an
// empty platform View.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the shrunk AndroidX ContextCompat drawable lookup (not served by the reachable
// registries).
package u;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}

/* Stand-in for androidx.core.content.res.ResourcesCompat (AndroidX is not served here): the member Glide
 * 4.12 calls, done with the platform's Resources. */
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}

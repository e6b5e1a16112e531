/* Stand-in for androidx.appcompat.content.res.AppCompatResources (AndroidX is not served here): the member
 * Glide 4.12 calls, done with the platform's Context. */
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}

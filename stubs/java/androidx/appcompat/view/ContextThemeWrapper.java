/* Stand-in for androidx.appcompat.view.ContextThemeWrapper (AndroidX is not served here): the constructor
 * Glide 4.12 calls, on the platform's ContextThemeWrapper. */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}

/* Stand-in for the AndroidX class that Glide 4.12 names (AndroidX is not served here; the app uses the support library): only the type, so that Glide links. */
package androidx.fragment.app;

public class Fragment {
}

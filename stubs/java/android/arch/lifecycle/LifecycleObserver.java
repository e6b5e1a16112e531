// Stand-in for the architecture components' LifecycleObserver marker interface.
package android.arch.lifecycle;

public interface LifecycleObserver {
}

// Stand-in for the AndroidX lifecycle observer (shrunk package d.o).
package d.o;

/** Hears the owner's destruction. */
public interface LifecycleObserver {
    void onDestroy();
}

// Stand-in for the AndroidX lifecycle of an activity (shrunk package d.o): keeps observers and tells
// them when the owner is destroyed.
package d.o;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle of a FragmentActivity. */
public class Lifecycle {
    private final List<LifecycleObserver> observers = new ArrayList<>();

    /** Adds an observer. */
    public void a(LifecycleObserver observer) {
        observers.add(observer);
    }

    /** Called when the owner is destroyed: tells every observer. */
    public void destroy() {
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onDestroy();
        }
    }
}

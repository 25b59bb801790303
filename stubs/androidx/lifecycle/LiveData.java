// Stand-in for androidx.lifecycle.LiveData (the app calls it through shrunk members, which the real
// library does not have): a value holder whose observers, bound to an activity, receive the value on
// the main looper until that activity is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import d.l.a.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveData<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Binding> bindings = new CopyOnWriteArrayList<>();
    private volatile T value;
    /** Bumped on every setValue; -1 while no value has been set. */
    private volatile int version = -1;

    /**
     * Observe: the current value (if one is set) and every later one are delivered on the main
     * looper, until owner is destroyed.
     */
    public void a(FragmentActivity owner, d.o.Observer<? super T> observer) {
        boolean wasActive = hasActiveObservers();
        final Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                binding.considerNotify();
            }
        });
        if (!wasActive) {
            onActive();
        }
    }

    /** Sets the value from any thread; observers get it on the main looper. */
    protected void postValue(final T newValue) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setValue(newValue);
            }
        });
    }

    /** Sets the value and tells the observers; call on the main looper. */
    protected void setValue(T newValue) {
        value = newValue;
        version++;
        for (Binding binding : bindings) {
            binding.considerNotify();
        }
    }

    /** True while an observer's activity is not destroyed; drops the destroyed ones. */
    public boolean hasActiveObservers() {
        for (Binding binding : bindings) {
            if (binding.owner.isDestroyed()) {
                bindings.remove(binding);
            }
        }
        return !bindings.isEmpty();
    }

    /** Called when the first active observer is added. */
    protected void onActive() {
    }

    private final class Binding {
        final FragmentActivity owner;
        final d.o.Observer<? super T> observer;
        int lastVersion = -1;

        Binding(FragmentActivity owner, d.o.Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void considerNotify() {
            if (owner.isDestroyed()) {
                bindings.remove(this);
                return;
            }
            int current = version;
            if (current < 0 || lastVersion >= current) {
                return;
            }
            lastVersion = current;
            observer.onChanged(value);
        }
    }
}

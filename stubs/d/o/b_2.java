// Stand-in for the lifecycle library's computed live data (ComputableLiveData, shrunk to d.o.b):
// computes its value on an executor when first observed and again after each invalidation.
package d.o;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class b_2<T> {
    /** The live data that receives each computed value. */
    public final LiveData<T> b;
    private final ComputedLiveData liveData;
    private final Executor executor;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = a();
                        }
                        if (computed) {
                            liveData.post(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
                // An invalidation that came in while computing is handled by this loop.
            } while (computed && invalid.get());
        }
    };

    public b_2(Executor executor) {
        this.executor = executor;
        liveData = new ComputedLiveData();
        b = liveData;
    }

    /** Computes the value; runs on the executor. */
    protected abstract T a();

    /** Invalidates: the value is computed again now if observed, else when next observed. */
    public void b() {
        boolean active = b.hasActiveObservers();
        if (invalid.compareAndSet(false, true) && active) {
            executor.execute(refresh);
        }
    }

    private final class ComputedLiveData extends LiveData<T> {
        @Override
        protected void onActive() {
            executor.execute(refresh);
        }

        void post(T value) {
            postValue(value);
        }
    }
}

// Stand-in for the task API of the Google Play services client (the real library is not served here):
// a result that comes later, with listeners that run on the main looper.
package b.f.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a piece of work. Whoever does the work completes it once with {@link #setResult}
 * or {@link #setException}; each listener is then posted to the main looper. A listener added after
 * completion is posted at once.
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    /** True when the work completed without an exception. */
    public synchronized boolean e() {
        return complete && exception == null;
    }

    /** The result; throws if the task is not complete or failed. */
    public synchronized T b() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<T> a(final OnCompleteListener<T> listener) {
        addListener(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> a(final OnFailureListener listener) {
        addListener(() -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    public Task<T> a(final OnSuccessListener listener) {
        addListener(() -> {
            if (exception == null) listener.onSuccess(result);
        });
        return this;
    }

    /** Completes the task with a result. */
    public void setResult(T value) {
        finish(value, null);
    }

    /** Completes the task with a failure. */
    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> pending;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable call : pending) new Handler(Looper.getMainLooper()).post(call);
    }

    private void addListener(Runnable call) {
        synchronized (this) {
            if (!complete) {
                listeners.add(call);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(call);
    }
}

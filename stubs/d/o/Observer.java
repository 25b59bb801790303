// Stand-in for the lifecycle library's live-data observer (androidx.lifecycle.Observer, shrunk to d.o).
package d.o;

/** Receives each value of an observed androidx.lifecycle.LiveData. */
public interface Observer<T> {
    void onChanged(T t);
}

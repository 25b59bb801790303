// Stand-in for the task API of the Google Play services client: called when a task completes.
package b.f.b.b.l;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}

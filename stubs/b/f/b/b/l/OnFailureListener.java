// Stand-in for the task API of the Google Play services client: called with the exception of a
// failed task.
package b.f.b.b.l;

public interface OnFailureListener {
    void onFailure(Exception e);
}

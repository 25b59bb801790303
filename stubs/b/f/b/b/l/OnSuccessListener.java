// Stand-in for the task API of the Google Play services client: called with the result of a
// successful task (raw: the result comes as an Object).
package b.f.b.b.l;

public interface OnSuccessListener {
    void onSuccess(Object result);
}

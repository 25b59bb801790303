// Stand-in for the image loader's transition options base (Glide TransitionOptions<C, T>); the
// stand-in shows results without transitions, so it has no members.
package b.e.a;

public class l<CHILD extends l<CHILD, TranscodeType>, TranscodeType> {
}

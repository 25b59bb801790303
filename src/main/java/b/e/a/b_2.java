/*
 * Final generic subtype of l, passing itself as l's first type argument.
 */
package b.e.a;

public final class b_2<TranscodeType>
    extends l<b_2<TranscodeType>, TranscodeType> {}

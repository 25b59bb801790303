// Stand-in for the realtime database client's property-name annotation (the real library is not
// served here).
package b.f.d.n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The property a field is stored under. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface m {
    String value();
}

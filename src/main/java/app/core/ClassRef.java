package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so reflection can read it; defaults to Serializer2.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {
    Class with() default Serializer2.class;
}

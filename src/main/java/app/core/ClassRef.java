package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlinx.serialization.KSerializer;

/**
 * Kept at runtime so reflection can read it; defaults to KSerializer.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {
    Class with() default KSerializer.class;
}

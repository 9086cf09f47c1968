/*
 * Runtime-visible annotation with one flag, allowUnsafeNonAsciiValues, which defaults to false.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LenientValues {
  boolean allowUnsafeNonAsciiValues() default false;
}

/*
 * Marks a type or member with an encoded flag, false by default, that can be read by reflection at
 * runtime.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedAnnotation {
   boolean encoded() default false;
}

/*
 * Annotation kept at runtime, so reflection can read its single string value.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label3 {
     public String value() default "";
}

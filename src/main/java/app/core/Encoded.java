/*
 * Annotation kept at runtime that carries a value string and an encoding name, which defaults to
 * "binary".
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    String value() default "";
    String encoding() default "binary";
}

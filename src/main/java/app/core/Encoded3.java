/*
 * Runtime-retained annotation with a single boolean, encoded, that defaults to false.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded3 {
    boolean encoded() default false;
}

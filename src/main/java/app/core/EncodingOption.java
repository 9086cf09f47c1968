/*
 * Declares a runtime-visible annotation with one encoded flag, false by default.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingOption {

    boolean encoded() default false;
}

package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Runtime annotation carrying a string value and an encoded flag. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {
    /**
     * encoded defaults to false, so only value has to be given.
     */
    boolean encoded() default false;
    String value();
}

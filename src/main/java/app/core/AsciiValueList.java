package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation carrying a {@linkplain String string} array.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AsciiValueList {

    /**
     * String elements specified for this annotation element.
     *
     * @return String array
     */
    String[] value();

    /**
     * Whether the values may contain non-ASCII characters.
     *
     * @return {@code false} by default.
     * */
    boolean allowUnsafeNonAsciiValues() default false;
}

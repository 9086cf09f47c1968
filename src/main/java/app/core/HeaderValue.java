/*
 * Runtime-visible annotation holding a header value string and a flag, false by default, that
 * allows non-ASCII characters in that value.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderValue {
    String value();

    boolean allowUnsafeNonAsciiValues() default false;
}

package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation that is discarded by the Java compiler.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetained {
}

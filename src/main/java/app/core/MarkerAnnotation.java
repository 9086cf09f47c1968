package app.core;

/**
 * An annotation without members (written from EmptyAnnotation, its one instance, which says so).
 */
public @interface MarkerAnnotation {
}

/*
 * Marker interface for a Kotlin function type; it adds no members.
 */
package app.core;

public interface Marker3 extends kotlin.Function {}

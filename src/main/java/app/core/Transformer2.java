/*
 * Declares one callback that maps a Kotlin class reference to an object.
 */
package app.core;

public interface Transformer2 {

    Object transform(kotlin.reflect.KClass classReference);
}

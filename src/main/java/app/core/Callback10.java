/*
 * Callback type that extends Kotlin's Function interface and declares nothing more.
 */
package app.core;

import kotlin.Function;

public interface Callback10 extends Function {
}

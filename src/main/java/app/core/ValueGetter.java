/*
 * Getter reading a V from a receiver, also typed as a Kotlin Function1 and as a
 * CameraOutputListener.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface ValueGetter<V> extends CameraOutputListener, Function1<Object, V> {
   V get(Object receiver);
}

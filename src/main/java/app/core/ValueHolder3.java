/*
 * Supplies a value on demand; the bundle-id serializer reads child serializers through it.
 */
package app.core;

public interface ValueHolder3 {

    Object getValue();

}

/*
 * Stores a value in a builder's buffer, keyed by the wrapped form of a fixed class.
 */
package app.core;

public final class ClassFieldSetter extends Delay {

    public final Class type;

    public ClassFieldSetter(Class type) {
        this.type = type;
    }

    @Override
    public void setValue(RequestBuilder2 builder, Object value) {
        RequestBuilder target = builder.builder;
        final Class clazz = type;
        // Calling getClass() throws NullPointerException at once when type is null, before wrap
        // sees it.
        clazz.getClass();
        var cls = ReflectionUtils.wrap(clazz);
        target.buffer = ((ValidationUtils) target.buffer).put(cls, value);
    }
}

/*
 * Converts InputStream objects into TaggedDelegate wrappers that all share the pool given at
 * construction; getType reports InputStream as the handled input type.
 */
package app.core;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements TypedMapper {
    public final ArrayPoolCache pool;

    @Override
    public final Class getType() {
        return InputStream.class;
    }

    public InputStreamLoaderFactory(ArrayPoolCache byteArrayPool) {
        this.pool = byteArrayPool;
    }

    /**
     * Any object that is not an InputStream fails the cast with ClassCastException.
     */
    @Override
    public final Callback7 convert(Object obj) {
        return new TaggedDelegate((InputStream) obj, this.pool);
    }
}

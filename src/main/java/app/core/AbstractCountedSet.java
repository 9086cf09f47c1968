/*
 * Abstract set base whose final size() just returns elementCount(), so each subclass reports its
 * size only through that one method.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractCountedSet extends AbstractSet implements Set, KMappedMarker {
    public abstract int elementCount();

    public AbstractCountedSet() {
    }

    public AbstractCountedSet(int i) {
    }

    @Override
    public final int size() {
        return elementCount();
    }
}

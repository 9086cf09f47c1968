/*
 * Bundles a DataStore Serializer with a change callback and an initializer. Only the serializer is
 * null-checked, so the two functions may be null.
 */
package app.core;

import androidx.datastore.core.Serializer;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateHolder4
{
    public final Serializer repository;
    public final Function0 initializer;
    public final Function1 onChange;

    /**
     * Static, so a single set and a single lock object are shared by every instance. LinkedHashSet
     * keeps insertion order and is not synchronized itself.
     */
    public static final LinkedHashSet REGISTRY = new LinkedHashSet();
    public static final Object LOCK = new Object();

    public StateHolder4(final Serializer repository, Function1 onChange, Function0 initializer)
    {
        repository.getClass();

        this.repository = repository;
        this.onChange = onChange;
        this.initializer = initializer;
    }
}

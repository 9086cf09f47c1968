/*
 * Names a type for display and gives every key built by of a distinct id from a shared counter, so
 * two keys for the same class still differ. of derives the name from the class, and toString
 * renders the name, the id and an optional description.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

public final class UniqueTypeKey {
    public static final AtomicLong ID_COUNTER;
    public final String name;
    public final String description;
    public final long id;

    static {
        ID_COUNTER = new AtomicLong();
    }

    public UniqueTypeKey(final String name, final String description, final long id) {
        // An empty name throws IllegalArgumentException, and a null name fails earlier with
        // NullPointerException from isEmpty.
        Preconditions.checkArgument(!name.isEmpty(), "empty type");
        this.name = name;
        this.description = description;
        this.id = id;
    }

    public static UniqueTypeKey of(final Class key, final String id) {
        final String simpleName = key.getSimpleName();
        // Anonymous classes have an empty simple name, so the package prefix and its dot are cut
        // from the binary name instead: app.core.Outer$1 becomes Outer$1.
        final String substring = simpleName.isEmpty() ? key.getName().substring(key.getPackage().getName().length() + 1) : simpleName;
        // incrementAndGet makes the first id 1 and keeps ids distinct across threads.
        return new UniqueTypeKey(substring, id, UniqueTypeKey.ID_COUNTER.incrementAndGet());
    }

    @Override
    public final String toString() {
        // Renders the name with the id in angle brackets, such as Outer$1<3>, then adds ":
        // (description)" only when a description is set.
        final StringBuilder sb = new StringBuilder(StringUtils.appendAll(new StringBuilder(this.name).append("<"), this.id, ">"));
        final String description = this.description;
        if (description != null) {
            sb.append(": (");
            sb.append(description);
            sb.append(')');
        }
        return sb.toString();
    }
}

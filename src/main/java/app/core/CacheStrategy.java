package app.core;

import com.bumptech.glide.load.DataSource;

/**
 * Specifies which values may be cached, depending on where they came from.
 *
 * <p>Possible values are:
 *
 * <ul>
 *   <li>{@link #NONE} no caching of values
 *   <li>{@link #LOCAL} cache values that did not come from the disk or memory cache
 *   <li>{@link #REMOTE} cache only values from a remote source
 * </ul>
 */
public final class CacheStrategy {

    /** No caching at all. */
    public static final CacheStrategy NONE = new CacheStrategy(0);

    /** Caches values that did not come from the disk or memory cache. */
    public static final CacheStrategy LOCAL = new CacheStrategy(1);

    /** Only caches values from a remote source. */
    public static final CacheStrategy REMOTE = new CacheStrategy(2);

    public final int mode;

    public CacheStrategy(int mode) {
        this.mode = mode;
    }

    /**
     * Returns whether this {@code CacheStrategy} allows its values to be cached for the given {@code
     * DataSource}.
     */
    public final boolean allows(DataSource dataSource) {

        // Any mode other than 0 or 1 takes the default branch, so a value such as 3 behaves like
        // REMOTE.
        switch (mode) {
            case 0:
                return false;
            case 1:
                // A null dataSource passes both checks and is allowed here.
                return dataSource != DataSource.DATA_DISK_CACHE
                        && dataSource != DataSource.MEMORY_CACHE;
            default:
                // A null dataSource is rejected here because it is not REMOTE.
                return dataSource == DataSource.REMOTE;
        }
    }
}

/*
 * A Glide DataFetcher that serves local data in one of two ways chosen by kind. Kind 0 reads the
 * File held in value into a ByteBuffer, and any other kind hands value itself to the callback.
 * Both report DataSource.LOCAL and finish their work inside loadData, and no per-load state is
 * kept, so cancel and cleanup have nothing to do.
 */
package app.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class LocalDataFetcher implements DataFetcher {
    public final int kind;
    /**
     * Holds a File when kind is 0, or otherwise the object to deliver. For non-zero kinds
     * getDataClass calls getClass on it, so it must not be null there.
     */
    public final Object value;

    public LocalDataFetcher(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    private final void reservedAbstract() {
    }

    private final void reservedCase() {
    }

    private final void reservedContinue() {
    }

    private final void reservedDefault() {
    }

    /**
     * Does nothing for every kind, because loadData completes the work before it returns.
     */
    @Override
    public final void cancel() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return this.value.getClass();
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch (this.kind) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                try {
                    callback.onDataReady(ByteBufferUtil.fromFile((File) obj));
                    return;
                } catch (IOException ioe) {
                    callback.onLoadFailed(ioe);
                    return;
                }
            default:
                callback.onDataReady(obj);
                return;
        }
    }
}

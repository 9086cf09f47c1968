/*
 * Chooses a data holder by the type code given at construction. Code 0 wraps ByteBuffer models,
 * code 1 wraps any object in a CollectionItemHolder, and any other code wraps a
 * ParcelFileDescriptor. getType reports the model class that matches the same code.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class FetcherProvider implements TypedMapper {
    public final int type;

    @Override // app.core.TypedMapper
    public final Callback7 convert(Object model) {
        // The model is cast without a check, so it must be an instance of the class that getType
        // reports for this code.
        switch (this.type) {
            case 0:
                return new ByteBufferHolder((ByteBuffer) model, 0);
            case 1:
                return new CollectionItemHolder(model);
            default:
                return new com.bumptech.glide.load.data.com3((ParcelFileDescriptor) model);
        }
    }

    @Override // app.core.TypedMapper
    public final Class getType() {
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Code 1 has no model class to report, so this call throws even though convert
                // accepts that code.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    public FetcherProvider(int i) {
        this.type = i;
    }
}

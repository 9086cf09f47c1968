/*
 * Model loader that picks one of three behaviours by kind: kind 0 serves byte arrays, kind 1
 * serves data-URI strings, and any other kind serves files. canHandle decides whether a model is
 * accepted, and decode wraps the model in a LoadData whose key is a DataKey and whose fetcher is
 * built from the options object, cast to the helper type that the kind needs.
 */
package app.core;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.Options;
import java.io.File;

public final class MultiTypeLoader implements ValueCodec {
    public final int kind;
    /**
     * Holds the kind-specific helper: decode casts it to WorkerHelper for kind 0, StreamHelper for
     * kind 1 and FileSerializer otherwise, so it must match the kind.
     */
    public final Object options;

    public MultiTypeLoader(int kind, Object options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public final boolean canHandle(Object buffer) {
        boolean result;
        switch (kind) {
            case 0:
                // The cast only checks the type; a model that is not a byte array throws
                // ClassCastException instead of returning false.
                byte[] data = (byte[])   buffer;
                result = true;
                break;
            case 1:
                // Only string forms starting with data:image pass, so data:image/png;base64,... is
                // accepted and an http URL is not.
                result = buffer.toString().startsWith("data:image");
                break;
            default:
                File file = (File) buffer;
                result = true;
                break;
        }
        return result;
    }

    @Override
    public final ModelLoader.LoadData decode(Object source, int width, int height, Options options) {
        switch (kind) {
            case 0:
                byte[] data = (byte[])   source;
                return new ModelLoader.LoadData(
                        new DataKey(data),
                        new StreamDataFetcher(data, 1, (WorkerHelper) this.options));
            case 1:
                return new ModelLoader.LoadData(
                    new DataKey(source),
                    new StreamDataFetcher(source.toString(), (StreamHelper)this.options));

            default:
                File file = (File) source;
                return new ModelLoader.LoadData(
                    new DataKey(file),
                    new ThumbnailFetcher(file, (FileSerializer) this.options, 0));
        }
    }
}

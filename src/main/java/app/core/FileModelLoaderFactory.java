/*
 * Glide ModelLoader whose behavior depends on the kind field: kind 0 accepts any model, kind 1
 * treats the model as a File, and other kinds handle nothing. For an accepted model, buildLoadData
 * pairs an ObjectKey of the model with a LocalDataFetcher, using fetcher mode 1 for kind 0 and
 * mode 0 for kind 1.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import java.io.File;

public final class FileModelLoaderFactory implements ModelLoader {
    /**
     * The shared instance uses kind 0, so it accepts every model.
     */
    public static final FileModelLoaderFactory instance = new FileModelLoaderFactory(0);
    public final int kind;

    public FileModelLoaderFactory(int i) {
        this.kind = i;
    }

    @Override // ModelLoader
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The cast throws ClassCastException for a non-File model, so kind 1 rejects other
                // types by throwing rather than by returning false.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override // ModelLoader
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int j, Options fileMetadata) {
        switch (this.kind) {
            case 0:
                return new ModelLoader.LoadData(new ObjectKey(obj), new LocalDataFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new ModelLoader.LoadData(new ObjectKey(file), new LocalDataFetcher(0, file));
            default:
                return null;
        }
    }
}

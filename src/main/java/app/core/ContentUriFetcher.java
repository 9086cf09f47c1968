/*
 * Loads a resource from a content Uri: subclasses open and close it. register opens it at once on
 * the calling thread and passes either the resource or the FileNotFoundException to the callback.
 * execute later closes what register stored and swallows close errors. The source is always
 * reported as local, and cancel does nothing.
 */
package app.core;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriFetcher implements Request3 {
    /**
     * Resource from the last successful register, closed by execute; it is null until then, so
     * execute before register does nothing.
     */
    public Object requestQueue;
    public final ContentResolver context;
    public final Uri collectionUri;
    public final boolean dispatcher;

    public abstract void closeResource(Object obj) throws IOException;

    public abstract Object openResource(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    public ContentUriFetcher(ContentResolver resolver, Uri uri, boolean z) {
        this.context = resolver;
        this.collectionUri = uri;
        this.dispatcher = z;
    }

    @Override // app.core.Request3
    public final DataSource getResult() {
        return DataSource.LOCAL;
    }

    @Override // app.core.Request3
    public final void register(Priority priority, ResultCallback5 callback) {
        try {
            Object objOpenResource = this.openResource(this.collectionUri, this.context);
            this.requestQueue = objOpenResource;
            callback.onResult(objOpenResource);
        } catch (FileNotFoundException e) {
            callback.onError(e);
        }
    }

    @Override // app.core.Request3
    public final void cancel() {
    }

    @Override // app.core.Request3
    public final void execute() {
        Object data = this.requestQueue;
        if (data != null) {
            try {
                this.closeResource(data);
            } catch (IOException e) {
                /* ignored */
            }
        }
    }
}

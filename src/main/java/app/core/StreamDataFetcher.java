/*
 * Fetches data for a load request in one of three ways chosen by kind and passes it to the
 * callback given to register. Kind 0 queries a ContentResolver for a content Uri's file path and
 * delivers a File. Kind 1 wraps a byte array as a ByteBuffer or a ByteArrayInputStream, depending
 * on the WorkerHelper id. Any other kind decodes a data URL string through StreamHelper and
 * delivers the result. getPayloadType reports the type each kind delivers, every kind reports a
 * LOCAL origin, and execute closes the stream kept by the data-URL path.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamDataFetcher implements Request3 {
    /**
     * Only the _data column is queried, and kind 0 reads the file path from it.
     */
    public static final String[] PROJECTION = {"_data"};
    public Object model;
    public final int kind;
    public final Object source;

    @Override // app.core.Request3
    public final Class getPayloadType() {
        switch (this.kind) {
            case 0:
                return File.class;
            case 1:
                // Must match register: id 27 gets a ByteBuffer, and any other id gets an
                // InputStream.
                if (((WorkerHelper) this.model).id != 27) {
                    return InputStream.class;
                }
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override // app.core.Request3
    public final DataOrigin getResult() {
        switch (this.kind) {
            case 0:
                return DataOrigin.LOCAL;
            case 1:
                return DataOrigin.LOCAL;
            default:
                return DataOrigin.LOCAL;
        }
    }

    @Override // app.core.Request3
    public final void register(LoadPriority priority, ResultCallback5 callback) {
        switch (this.kind) {
            case 0:
                ContentResolver contentResolver = ((Context) this.source).getContentResolver();
                Uri uri = (Uri) this.model;
                // A null cursor or an empty result leaves str null, and the check below reports
                // that as a missing file.
                Cursor query = contentResolver.query(uri, PROJECTION, null, null, null);
                String str = null;
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            str = query.getString(query.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // Closed in finally, so the cursor is released even if the column lookup
                        // throws.
                        query.close();
                    }
                }
                // A null path and an empty path both end in onFailed with a FileNotFoundException
                // naming the Uri.
                if (TextUtils.isEmpty(str)) {
                    callback.onFailed(new FileNotFoundException("Failed to find file path for: " + uri));
                    return;
                }
                callback.onReady(new File(str));
                return;
            case 1:
                WorkerHelper helper = (WorkerHelper) this.model;
                byte[] bytes = (byte[]) this.source;
                Object data;
                switch (helper.id) {
                    case 27:
                        data = ByteBuffer.wrap(bytes);
                        break;
                    default:
                        data = new ByteArrayInputStream(bytes);
                        break;
                }
                callback.onReady(data);
                return;
            default:
                try {
                    Object decoded = StreamHelper.decodeDataUrl((String) this.source);
                    // The decoded value is kept in model so that execute can close it later.
                    this.model = decoded;
                    callback.onReady(decoded);
                    return;
                } catch (IllegalArgumentException e) {
                    callback.onFailed(e);
                    return;
                }
        }
    }

    @Override // app.core.Request3
    public final void cancel() {
        switch (this.kind) {
        }
    }

    @Override // app.core.Request3
    public final void execute() {
        // Only the data-URL kind keeps a stream in model; kinds 0 and 1 hold nothing to close.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                try {
                    ((ByteArrayInputStream) this.model).close();
                    return;
                } catch (IOException unused) {
                    return;
                }
        }
    }

    /**
     * The meaning of source and model follows kind: kind 0 takes a Context and a Uri, and kind 1
     * takes a byte array and a WorkerHelper.
     */
    public StreamDataFetcher(Object source, int kind, Object model) {
        this.kind = kind;
        this.source = source;
        this.model = model;
    }

    /**
     * Data-URL form: kind 2 with the URL string. model stays null until register decodes it.
     */
    public StreamDataFetcher(String source, StreamHelper helper) {
        this.kind = 2;
        this.source = source;
    }
}

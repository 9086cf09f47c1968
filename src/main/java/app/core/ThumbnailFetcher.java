/*
 * Fetches data in one of two modes chosen at construction. Mode 0 reads a value from a File
 * through a FileSerializer. Any other mode, which create sets to 1, opens a thumbnail stream for a
 * content Uri. register loads the data, stores it in resource and reports it to the callback.
 * execute later hands the stored value to the serializer in mode 0 or closes the stream otherwise.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class ThumbnailFetcher implements Request3 {
    /**
     * Set by register and read by execute; it stays null if loading failed or register has not
     * run.
     */
    public Object resource;
    public final int mode;
    /**
     * Cast to File in mode 0 and to Uri in every other mode.
     */
    public final Comparable uri;
    /**
     * A FileSerializer in mode 0 and a CameraController in every other mode.
     */
    public final Object loader;

    public ThumbnailFetcher(Comparable gifParser, Object loader, int i) {
        this.mode = i;
        this.uri = gifParser;
        this.loader = loader;
    }

    /**
     * Builds a stream-mode fetcher whose CameraController holds the thumbnail query, an array pool
     * and the context's ContentResolver.
     */
    public static ThumbnailFetcher create(Context context, Uri uri, ThumbnailQuery thumbnailQuery) {
        ArrayPoolCache arrayPool = com.bumptech.glide.com3.else_(context).v;
        return new ThumbnailFetcher(uri, new CameraController(com.bumptech.glide.com3.else_(context).i.else_().package__2(), thumbnailQuery, arrayPool, context.getContentResolver()), 1);
    }

    private final void finish() {
    }

    private final void prepare() {
    }

    @Override // app.core.Request3
    public final void cancel() {
        int i = this.mode;
    }

    // Opens the file behind the queried thumbnail path and wraps it with the orientation read from the original uri.
    public final InputStream openStream() throws FileNotFoundException {
        CameraController cameraController = (CameraController) this.loader;
        ContentResolver contentResolver = (ContentResolver) cameraController.resolver;
        Uri uri = (Uri) this.uri;
        String path;
        Cursor cursor = null;
        try {
            cursor = ((ThumbnailQuery) cameraController.query).queryThumbnail(uri);
            // A null cursor or an empty result means no thumbnail path; otherwise the path is
            // column 0 of the first row.
            if (cursor == null || !cursor.moveToFirst()) {
                path = null;
            } else {
                path = cursor.getString(0);
            }
        } catch (SecurityException e) {
            if (Log.isLoggable("ThumbStreamOpener", 3)) {
                Objects.toString(uri);
            }
            path = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        InputStream fileInputStream;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // A missing or empty file leaves the stream null, and register then passes null to
            // onDataReady rather than reporting a failure.
            if (file.exists() && 0 < file.length()) {
                Uri fromFile = Uri.fromFile(file);
                try {
                    fileInputStream = contentResolver.openInputStream(fromFile);
                } catch (NullPointerException e2) {
                    // Rethrowing as FileNotFoundException, with the cause kept, lets register
                    // report the failure through onLoadFailed.
                    throw ((FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri + " -> " + fromFile).initCause(e2));
                }
            } else {
                fileInputStream = null;
            }
        } else {
            fileInputStream = null;
        }
        // -1 marks an unknown orientation; the orientation is read only when a thumbnail stream
        // was opened.
        int orientation = -1;
        if (fileInputStream != null) {
            InputStream openInputStream = null;
            try {
                // Orientation comes from the original uri rather than from the thumbnail file; any
                // read failure leaves it at -1.
                openInputStream = contentResolver.openInputStream(uri);
                orientation = BoundsChecker.getOrientation((ArrayList) cameraController.parsers, openInputStream, (ArrayPoolCache) cameraController.arrayPool);
            } catch (IOException | NullPointerException e3) {
                if (Log.isLoggable("ThumbStreamOpener", 3)) {
                    Objects.toString(uri);
                }
                orientation = -1;
            } finally {
                if (openInputStream != null) {
                    // Errors while closing the probe stream are ignored because the orientation
                    // has already been read.
                    try {
                        openInputStream.close();
                    } catch (IOException e4) {
                    }
                }
            }
        }
        // The thumbnail is wrapped only when its orientation is known; at -1 the raw stream is
        // returned.
        return orientation != -1 ? new OrientationStream(fileInputStream, orientation) : fileInputStream;
    }

    @Override // app.core.Request3
    public final Class getPayloadType() {
        switch (this.mode) {
            case 0:
                // In mode 0 the payload type is whatever the serializer reports.
                return ((FileSerializer) this.loader).getValueType();
            default:
                return InputStream.class;
        }
    }

    @Override // app.core.Request3
    public final void execute() {
        switch (this.mode) {
            case 0:
                // With nothing loaded there is nothing to hand back; IOExceptions from the
                // serializer are swallowed.
                Object obj = this.resource;
                if (obj != null) {
                    try {
                        ((FileSerializer) this.loader).serialize(obj);
                        return;
                    } catch (IOException e) {
                        return;
                    }
                }
                return;
            default:
                InputStream inputStream = (InputStream) this.resource;
                if (inputStream != null) {
                    try {
                        // Closes the stream register opened; close errors are ignored.
                        inputStream.close();
                        return;
                    } catch (IOException e2) {
                        return;
                    }
                }
                return;
        }
    }

    @Override // app.core.Request3
    public final DataSource getResult() {
        switch (this.mode) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override // app.core.Request3
    public final void register(Priority priority, ResultCallback5 resultCallback5) {
        switch (this.mode) {
            case 0:
                try {
                    // Only FileNotFoundException is turned into onLoadFailed here.
                    Object deserialize = ((FileSerializer) this.loader).deserialize((File) this.uri);
                    this.resource = deserialize;
                    resultCallback5.onDataReady(deserialize);
                    return;
                } catch (FileNotFoundException e) {
                    resultCallback5.onLoadFailed(e);
                    return;
                }
            default:
                try {
                    InputStream openStream = openStream();
                    // The stream is stored before the callback so that execute can close it later.
                    this.resource = openStream;
                    resultCallback5.onDataReady(openStream);
                    return;
                } catch (FileNotFoundException e2) {
                    resultCallback5.onLoadFailed(e2);
                    return;
                }
        }
    }
}

/*
 * Opens one asset from an AssetManager for a Glide-style loader, either as an AssetFileDescriptor
 * (kind 0) or as an InputStream (any other kind). register opens the asset, keeps it in stream and
 * passes it to the callback. execute later closes whatever register stored. getPayloadType tells
 * callers which of the two classes they will receive, and cancel does nothing.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader implements Request3 {
    public final AssetManager assets;
    public final String path;

    public Object stream;
    // 0 opens a file descriptor, any other value an input stream.
    public final int kind;
    public AssetStreamLoader(AssetManager assets, String assetPath, int kind) {
        this.kind = kind;
        this.assets = assets;
        this.path = assetPath;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getPayloadType() {
        switch (kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void execute() {
        // stream is null when register was never called or opening failed, so there is nothing to
        // close.
        Object obj = this.stream;
        if (obj == null) {
            return;
        }
        try {
            switch (kind) {
                case 0:
                    ((AssetFileDescriptor) obj).close();
                    break;
                default:
                    ((InputStream) obj).close();
                    break;
            }
        } catch (IOException unused) {
        }
    }

    @Override
    public final DataSource getResult() {
        return DataSource.LOCAL;
    }

    @Override
    public final void register(Priority priority, ResultCallback5 resultCallback5) {
        try {
            AssetManager assetManager = this.assets;
            String str = this.path;
            Object open;
            switch (kind) {
                case 0:
                    open = assetManager.openFd(str);
                    break;
                default:
                    open = assetManager.open(str);
                    break;
            }
            // The asset is stored before the callback runs, so execute can close it even if the
            // callback keeps no reference.
            this.stream = open;
            resultCallback5.onResult(open);
        } catch (IOException e) {
            // On IOException, stream keeps its earlier value and only onError is called.
            resultCallback5.onError(e);
        }
    }
}

/*
 * Keeps the settings for reading asset files and running work on an executor: package name,
 * callback, target file and a byte array chosen once from the device's SDK level. dispatch wraps
 * an instruction code and a parameter in a Task3 and hands it to the executor. openAssetStream
 * opens an asset through its file descriptor. nativeLibraries, nativeCache and fallbackEnabled
 * start unset or false and stay mutable.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final String packageName;
    public final Executor executor;
    public final byte[] selectedBytes;
    public final ItemChangeListener callback;
    public LookupEntry[] nativeLibraries;
    public byte[] nativeCache;
    public final File file;
    public boolean fallbackEnabled = false;

    public AssetFileLoader(AssetManager assetManager, Executor executor, ItemChangeListener callback, String packageName, File file) {
        this.executor = executor;
        this.callback = callback;
        this.packageName = packageName;
        this.file = file;
        byte[] selection = null;
        // Picks by exact SDK level: 31 and above share one array, 28 to 30 another, 27 and 26 one
        // each, and 24 to 25 one more; below 24 it stays null. For example, SDK 29 takes
        // statusCode010.
        if (Build.VERSION.SDK_INT >= 31) {
            selection = RepeatingController.statusCode015;
        } else {
            if (Build.VERSION.SDK_INT == 30) {
                selection = RepeatingController.statusCode010;
            } else if (Build.VERSION.SDK_INT == 29) {
                selection = RepeatingController.statusCode010;
            } else if (Build.VERSION.SDK_INT == 28) {
                selection = RepeatingController.statusCode010;
            } else if (Build.VERSION.SDK_INT == 27) {
                selection = RepeatingController.statusCode009;
            } else if (Build.VERSION.SDK_INT == 26) {
                selection = RepeatingController.statusCode005;
            } else if (Build.VERSION.SDK_INT == 25) {
                selection = RepeatingController.statusCode001;
            } else if (Build.VERSION.SDK_INT == 24) {
                selection = RepeatingController.statusCode001;
            }
        }
        selectedBytes = selection;
    }

    /**
     * Returns before Task3 runs; the order of work across calls depends on the executor.
     */
    public final void dispatch(int instructionCode, Serializable param) {
        Task3 task3 = new Task3(this, instructionCode, param);
        executor.execute(task3);
    }

    /**
     * openFd only succeeds for assets stored uncompressed. A FileNotFoundException, with or
     * without "compressed" in its message, gives null instead of an exception, so callers must
     * check for null. Other IOExceptions still propagate.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String assetPath) throws IOException {
        try {
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd(assetPath);
            return assetFileDescriptor.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                return null;
            }
            return null;
        }
    }
}

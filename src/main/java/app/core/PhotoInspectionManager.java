/*
 * Stores inspection photos in a cache subfolder and schedules their upload after each save.
 */
package app.core;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.valdanex.cashreader.inspection.UploadPhotosWorker;

import java.io.File;

/**
 * Keeps the inspection photos: the capture writes each JPEG into cacheDir and reports it with
 * onPhotoSaved, which has UploadPhotosWorker send what the folder holds.
 */
public final class PhotoInspectionManager {
    public final Context context;
    public final DeviceInfo deviceInfo;
    public final AppPreferences preferences;
    public final BillingClientImpl billingClient;
    public final File cacheDir;

    public PhotoInspectionManager(Context context, DeviceInfo deviceInfo, AppPreferences preferences, BillingClientImpl billingClient) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.preferences = preferences;
        this.billingClient = billingClient;
        // The tree names no folder: the photos wait in a folder of their own in the app's cache.
        this.cacheDir = new File(context.getCacheDir(), "inspection");
        // mkdirs returns false when the folder already exists, and the constructor goes on either
        // way; the call touches disk on the constructing thread. Android may clear cache files
        // when storage runs low.
        this.cacheDir.mkdirs();
    }

    public final void onPhotoSaved() {
        // Each call enqueues a new request that is not unique, so several saves in quick
        // succession queue several workers over the same folder.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(UploadPhotosWorker.class));
    }
}

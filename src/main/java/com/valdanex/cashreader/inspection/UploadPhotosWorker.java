package com.valdanex.cashreader.inspection;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import app.core.S3Endpoint;
import app.core.AwsCredentialsAdapter2;
import app.core.ChannelRegistry;
import app.core.GeneratedComponentManager;
import app.core.LogDelegate;
import app.core.PhotoInspectionManager;
import app.core.SingletonComponentImpl;
import app.core.StringDecoder;
import app.core.TypeUtils;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Uploads the inspection photos to S3 and deletes each one sent. The Java side of the tree names
 * this version (see README): its body is BackgroundTask's kind 9, its S3 client
 * OperationFunction's kind 4 and its credentials LazyInitializers' kind 14.
 */
public final class UploadPhotosWorker extends CoroutineWorker {
    public final Lazy<AWSCredentials> dataSource = LazyKt.lazy(() -> new AwsCredentialsAdapter2(1));
    // The client always targets EU_CENTRAL_1, with the credentials of dataSource.
    public final Lazy<AmazonS3Client> s3Client = LazyKt.lazy(() -> {
        return S3Endpoint.point(new AmazonS3Client(dataSource.getValue(), Region.getRegion(Regions.EU_CENTRAL_1)));
    });

    public UploadPhotosWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation<? super Result> continuation) {
        return uploadPhotos(continuation);
    }

    public final Object uploadPhotos(Continuation<? super Result> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> upload(), continuation);
    }

    private Result upload() {
        Context context = getApplicationContext();
        String[] strings = TypeUtils.encodedStrings;
        StringDecoder.decode(-24366272654584L, strings);
        PhotoInspectionManager manager = (PhotoInspectionManager) ((SingletonComponentImpl)
                ((GeneratedComponentManager) context).generatedComponent()).photoProvider.get();
        // Stays true when there is nothing to upload, so an empty folder ends in success.
        boolean allUploaded = true;

        // up to three passes over the pending photos
        for (int attempt = 0; attempt < 3; attempt++) {
            // Each pass lists the folder again, so files added meanwhile are seen. A fully
            // successful pass ends the loop, so further passes happen only after a pass with a
            // failure.
            File[] files = manager.cacheDir.listFiles();
            if (files == null) {
                files = new File[0];
            }

            if (files.length == 0) {
                break;
            }

            allUploaded = true;

            for (File file : files) {
                String bucket = StringDecoder.decode(-27450059173112L, strings);
                // The object key is the file name, so an existing object with that name is
                // overwritten.
                PutObjectRequest request = new PutObjectRequest(bucket, file.getName(), file);

                // A file is deleted only after putObject returns, so a failed upload leaves it for
                // a later run. Cancellation is rethrown; other errors mark the pass failed and
                // move on to the next file.
                try {
                    s3Client.getValue().putObject(request);
                    file.delete();
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    String prefix = StringDecoder.decode(-27621857864952L, strings);
                    ChannelRegistry.EMPTY_SLOT.debugWithThrowable(e, prefix + file.getName());
                    allUploaded = false;
                    continue;
                }

                String prefix = StringDecoder.decode(-27810836425976L, strings);
                ChannelRegistry.EMPTY_SLOT.debug(prefix + file.getName());
            }

            if (allUploaded) {
                break;
            }
        }

        LogDelegate log = ChannelRegistry.EMPTY_SLOT;
        log.debug(StringDecoder.decode(-24482236771576L, strings));
        // Everything uploaded: success. Otherwise the first four runs ask for a retry, with a
        // warning that counts the run, and the fifth gives up.
        int runs = getRunAttemptCount();
        if (allUploaded) {
            return Result.success();
        } else if (runs < 4) {
            String prefix = StringDecoder.decode(-24611085790456L, strings);
            log.warn(prefix + (runs + 1) + StringDecoder.decode(-24800064351480L, strings));
            return Result.retry();
        } else {
            return Result.failure();
        }
    }
}

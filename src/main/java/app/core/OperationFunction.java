/*
 * A Function0 whose invoke runs one of ten unrelated tasks chosen by kind, casting target to the
 * type that task needs. The tasks close a proto descriptor's nested types, build a Syncer, start a
 * camera handler thread, fetch an executor, build an S3 client, look up a camera quirk, enqueue a
 * work continuation, reschedule all work, run a worker, or read a camera stream map. A kind that
 * does not match the target's type only fails, with ClassCastException, when invoke is called.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.valdanex.cashreader.inspection.UploadPhotosWorker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OperationFunction implements Function0 {
    public final int kind;
    public final Object target;

    public OperationFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This constructor always sets kind 2, with the listener registry as the target.
     */
    public OperationFunction(CameraThreadConfig cameraThreadConfig, ListenerRegistry listenerRegistry) {
        this.kind = 2;
        this.target = listenerRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProtoMessageDescriptor protoMessageDescriptor = (ProtoMessageDescriptor) this.target;
                return CloseableUtil.closeQuietly(protoMessageDescriptor, protoMessageDescriptor.nestedTypes);
            case 1:
                ((SyncerProvider) this.target).context.getClass();
                return new Syncer();
            case 2:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                // The thread gets priority -3. It is started before getLooper so that the returned
                // Handler runs on it. A DelayedTask holding the thread is then queued on the
                // registry for the THREAD target.
                HandlerThread handlerThread = new HandlerThread("CXCP-Camera-H", -3);
                handlerThread.start();
                listenerRegistry.enqueue(ExecutionTarget.THREAD, new DelayedTask(6, handlerThread));
                return new Handler(handlerThread.getLooper());
            case 3:
                return (Executor) ((MultiplexLambda) this.target).invoke();
            case 4:
                UploadPhotosWorker uploadPhotosWorker = (UploadPhotosWorker) this.target;
                MediaSourceHelper mediaSourceHelper = UploadPhotosWorker.sharedPool;
                return new AmazonS3Client((AWSCredentials) uploadPhotosWorker.dataSource.getValue(), Region.getRegion(Regions.EU_CENTRAL_1));
            case 5:
                return ((LazyHolder2) ((WeakTargetHolder) this.target).target).getView().getQuirk(UltraWideFlashCaptureUnderexposureQuirk.class);
            case 6:
                WorkContinuationRunner workContinuationRunner = (WorkContinuationRunner) this.target;
                int enqueueFlags = ContinuationHelper.ENQUEUE_FLAGS;
                WorkManagerState workManagerState = workContinuationRunner.manager;
                WorkDatabase workDatabase = workManagerState.database;
                // Copies allIds and checks whether any of them appears among the continuation's
                // prerequisite ids. Any overlap counts as a cycle, and nothing is enqueued. For
                // example, allIds {a, b} with prerequisites {b} fails.
                HashSet hashSet = new HashSet();
                hashSet.addAll(workContinuationRunner.allIds);
                HashSet collectPrerequisiteIds = WorkContinuationRunner.collectPrerequisiteIds(workContinuationRunner);
                boolean hasCycles = false;
                Iterator it = hashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        hashSet.removeAll(workContinuationRunner.allIds);
                        break;
                    }
                    if (collectPrerequisiteIds.contains((String) it.next())) {
                        hasCycles = true;
                        break;
                    }
                }
                if (hasCycles) {
                    // On a cycle, the failure goes through StateErrors and null is returned
                    // instead of Unit.
                    StateErrors.failWith(workContinuationRunner, ")", "WorkContinuation has cycles (");
                    return null;
                }
                Bridge bridge = workManagerState.scheduler;
                // Validation and the scheduling decision share one transaction. endTransaction
                // sits in finally, so the transaction closes even if validation throws; without
                // setTransactionSuccessful, the changes roll back.
                workDatabase.beginTransaction();
                boolean shouldSchedule;
                try {
                    ValidationUtils.validate(workDatabase, bridge, workContinuationRunner);
                    shouldSchedule = ContinuationHelper.shouldSchedule(workContinuationRunner);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Scheduling runs only after the transaction has closed, and only when
                // shouldSchedule is true.
                if (shouldSchedule) {
                    Schedulers.scheduleWork(bridge, workDatabase, workManagerState.workSpecIds);
                }
                return Unit.INSTANCE;
            case 7:
                WorkManagerState workManagerState2 = (WorkManagerState) this.target;
                WorkDatabase workDatabase2 = workManagerState2.database;
                Context context = workManagerState2.context;
                int flags = JobSchedulerHelper.flags;
                // On API 34 and above, the compat scheduler is cleared first. Pending jobs from
                // the system jobscheduler service are then cancelled one at a time by id; a null
                // or empty list skips that loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerCompat.getJobScheduler(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it2 = pendingJobs.iterator();
                    while (it2.hasNext()) {
                        JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) it2.next()).getId());
                    }
                }
                ((Number) ArrayFormatter.format(workDatabase2.const_().else_, false, true, new CountCallback(1))).intValue();
                // After the database update, all work is scheduled again through the state's
                // scheduler.
                Schedulers.scheduleWork(workManagerState2.scheduler, workDatabase2, workManagerState2.workSpecIds);
                return Unit.INSTANCE;
            case 8:
                return ((Worker) this.target).default_();
            default:
                // Any other kind reads the stream configuration map from the camera device;
                // key.getClass() is only a null check.
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                CameraDevice2 cameraDevice2 = ((ZslPipeline) this.target).device;
                key.getClass();
                Object characteristic = ((CameraCharacteristicsReader) cameraDevice2).getCharacteristic(key);
                if (characteristic != null) {
                    return (StreamConfigurationMap) characteristic;
                }
                // A missing map is routed to failIllegalStateMessage; null comes back only if that
                // call returns.
                Preconditions2.failIllegalStateMessage("Required value was null.");
                return null;
        }
    }
}

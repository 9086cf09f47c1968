/*
 * Packs one of twenty deferred actions into a single Runnable. kind picks the action when run
 * executes, and first and second carry its two arguments, cast to the types that action needs. The
 * actions include releasing surfaces and textures, finishing a scheduled job, notifying listeners,
 * updating a label and running a wrapped task with bookkeeping afterwards. Arguments are stored as
 * Object, so a mismatch between kind and argument types shows up only as a ClassCastException
 * inside run.
 */
package app.core;

import androidx.core.util.Consumer;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchedTask implements Runnable {

    /**
     * Values 0 through 18 select a specific action; any other value falls to the default branch,
     * which runs second while first's thread-local flag is set.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchedTask(Object object, int n2, Object object2) {
        this.kind = n2;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ReferenceCountedSurface deferrableSurface = (ReferenceCountedSurface) this.first;
                final ReferenceCountedSurface deferrableSurface2 = (ReferenceCountedSurface) this.second;
                deferrableSurface.release();
                // second may be null, in which case only first is released.
                if (deferrableSurface2 != null) {
                    deferrableSurface2.release();
                }
                return;
            }
            case 1: {
                final JobService jobService = (JobInfoSchedulerService) this.first;
                final JobParameters jobParameters = (JobParameters) this.second;
                final int serviceFlag = JobInfoSchedulerService.d;
                // Passing false tells JobService that the finished job does not need rescheduling.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 2: {
                final ItemGroup group = (ItemGroup) this.first;
                final ItemGroupConsumer consumer = (ItemGroupConsumer) this.second;
                final Set set = new HashSet<>();
                if (group != null) {
                    set.addAll(group.items);
                }
                ((GroupReceiver) consumer.receiver).getClass();
                return;
            }
            case 3: {
                final Callback4 callback4 = (Callback4) this.first;
                final ListenerType listenerType2 = (ListenerType) this.second;
                final PendingUpdate pendingUpdate = (PendingUpdate) ((ValueHolder) callback4.holder).get();
                // Nothing is delivered when the holder is empty.
                if (pendingUpdate != null) {
                    listenerType2.onUpdate(pendingUpdate.getDefaultInstance);
                }
                return;
            }
            case 4: {
                final Map.Entry entry = (Map.Entry) this.first;
                final PendingUpdate pendingUpdate = (PendingUpdate) this.second;
                final ListenerType listenerType = (ListenerType) entry.getKey();
                // getClass makes a null update fail with NullPointerException before the listener
                // is called.
                pendingUpdate.getClass();
                listenerType.onUpdate(pendingUpdate.getDefaultInstance);
                return;
            }
            case 5: {
                final AppComponent appComponent = (AppComponent) this.first;
                final String s = (String) this.second;
                final ContextView contextView = appComponent.view;
                contextView.getClass();
                final TextView label = contextView.label;
                // Live region 1 is the polite mode, so accessibility services announce the text
                // once it is set on the next line.
                label.setAccessibilityLiveRegion(1);
                label.setText(s);
                return;
            }
            case 6: {
                final CaptureStage captureStage = (CaptureStage) this.first;
                ((Item) this.second).process(captureStage);
                return;
            }
            // Releases the Surface first, then the SurfaceTexture.
            case 7: {
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
            }
            case 8: {
                ((Initializable) this.first).setBlurPath((SurfaceRequest) this.second);
                return;
            }
            case 9: {
                final androidx.camera.view.coM5 previewCallback = (androidx.camera.view.coM5) this.first;
                final SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                previewCallback.d.D.abstract_(surfaceRequest);
                return;
            }
            case 10: {
                final WorkSpecDao workSpecDao = (WorkSpecDao) this.first;
                final WorkGenerationalId workGenerationalId = (WorkGenerationalId) this.second;
                // Listeners are notified while the DAO's lock is held, each with false; the size
                // is read once, before the loop.
                synchronized (workSpecDao.lock) {
                    final ArrayList listeners = workSpecDao.listeners;
                    final int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        final Object listener = listeners.get(index);
                        index++;
                        ((ChangeListener2) listener).onChanged(workGenerationalId, false);
                    }
                }
                return;
            }
            case 11: {
                final CoroutineSwitch coroutineSwitch = (CoroutineSwitch) this.first;
                final Typeface typeface = (Typeface) this.second;
                coroutineSwitch.setJob(typeface);
                return;
            }
            case 12: {
                final CredentialCallback credentialCallback = (CredentialCallback) this.first;
                final ResultHolder2 resultHolder2 = (ResultHolder2) this.second;
                ((ResultCallback8) credentialCallback).onResult(resultHolder2);
                return;
            }
            // The consumer is read from the AtomicReference when the task runs, so whichever
            // consumer is set at that moment receives the event.
            case 13: {
                final Emitter emitter = (Emitter) this.first;
                ((Consumer) ((AtomicReference) this.second).get()).accept(new EmitterEvent(emitter));
                return;
            }
            case 14: {
                final TextureViewImpl textureViewImpl = (TextureViewImpl) this.first;
                final SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                final SurfaceRequest getOffset = textureViewImpl.getOffset;
                // The stored request is cleared only when it is this very request, so a newer
                // request set in the meantime survives.
                if (getOffset != null && getOffset == surfaceRequest) {
                    textureViewImpl.getOffset = null;
                    textureViewImpl.bitmap = null;
                }
                final PendingCompletion initialStreamId = textureViewImpl.initialStreamId;
                // A pending completion is cancelled whether or not the request matched.
                if (initialStreamId != null) {
                    initialStreamId.cancel();
                    textureViewImpl.initialStreamId = null;
                }
                return;
            }
            case 15: {
                final ScopeNode scopeNode = (ScopeNode) this.first;
                final ScopeNode scopeNode2 = (ScopeNode) this.second;
                // Both scopes are cancelled with a null cause, first and then second.
                ImageUtils.cancelScope((ScopeHandle) scopeNode.node, null);
                ImageUtils.cancelScope((ScopeHandle) scopeNode2.node, null);
                return;
            }
            case 16: {
                final com.appsflyer.cOm1 task = (com.appsflyer.cOm1) this.first;
                final CountDownLatch latch = (CountDownLatch) this.second;
                try {
                    task.run();
                } finally {
                    // Counting down in finally releases threads waiting on the latch even when the
                    // task throws.
                    latch.countDown();
                }
                return;
            }
            case 17: {
                final CameraController cameraController = (CameraController) this.first;
                final ResolverHolder resolverHolder = (ResolverHolder) this.second;
                ((EventStoreHolder) cameraController.appContext).register(resolverHolder, 3);
                return;
            }
            case 18: {
                final Runnable task = (Runnable) this.first;
                final CompletionTracker tracker = (CompletionTracker) this.second;
                try {
                    task.run();
                } finally {
                    // onComplete runs even if the task throws, and the exception still propagates
                    // afterwards.
                    tracker.onComplete();
                }
                return;
            }
            default: {
                final FlaggedExecutor executor = (FlaggedExecutor) this.first;
                final Runnable task = (Runnable) this.second;
                final ThreadLocal inTask = executor.inTask;
                // The flag is true only while the task runs, so code inside it can see that it
                // runs under this executor. remove in finally keeps the flag from staying on the
                // thread after either success or failure.
                inTask.set(Boolean.TRUE);
                try {
                    task.run();
                } finally {
                    inTask.remove();
                }
                return;
            }
        }
    }
}

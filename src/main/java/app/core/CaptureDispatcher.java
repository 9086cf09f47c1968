/*
 * Registration writes to listeners under that map's own monitor and then publishes
 * MapFactory.copyOf of it through the volatile listenerSnapshot, so event threads iterate without
 * locking. Each event method reads listenerSnapshot once, at the start of its loop, and posts one
 * runnable per qualifying listener to that listener's executor. onRange, onSkip, onPause and
 * onResume post work only for CaptureCallbackContainer listeners, while onCommit posts to every
 * listener. onMark, onFinish, onResume and onLoop resolve the session through getCaptureSession,
 * so extension sessions reach those callbacks; the other events unwrap CameraCaptureSession
 * directly and skip the listener when it is absent.
 */
package app.core;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter.CaptureCallbackContainer;
import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;

/**
 * Fans session events out to registered listeners, posting each callback to the executor that
 * listener was registered with. CaptureCallbackContainer listeners get platform camera2 objects and
 * are skipped when any needed object is missing. Other listeners get this dispatcher's own
 * runnables.
 */
public final class CaptureDispatcher implements SessionEventListener {
   /**
    * Insertion-ordered registry from ResultListener4 to the Executor its callbacks run on; it is
    * changed only inside synchronized (listeners) in addListener and is never iterated by the
    * event methods.
    */
   public final LinkedHashMap listeners = new LinkedHashMap<>();
   /**
    * Read without a lock by every event method, so it is volatile; addListener replaces the
    * reference rather than mutating the map an event loop may be iterating.
    */
   public volatile Map listenerSnapshot;
   /**
    * Built once in the constructor and read only by getCaptureSession, for requests that carry an
    * extension session but no capture session.
    */
   public final LazyValue2 lazySession;

   public CaptureDispatcher() {
      com.appsflyer.COm7 initializer = new com.appsflyer.COm7(9);
      this.lazySession = new LazyValue2(initializer, null, 2, null);
      // Starting from Dispatcher.EMPTY keeps listenerSnapshot non-null, so events arriving before
      // the first addListener iterate it without a null check.
      Dispatcher empty = Dispatcher.EMPTY;
      empty.getClass();
      this.listenerSnapshot = empty;
   }

   // Reads the capture config id from the tag bundle, or -1 when none is set
   public static int getCaptureConfigId(RequestMetadata info) {
      // The cast throws ClassCastException if the bundle key holds a non-null value that is not a
      // CaptureTagHolder; onCommit tests with instanceof instead.
      CaptureTagHolder holder = (CaptureTagHolder) info.get(CameraTags.cameraTagBundleKey);
      Integer configId = null;
      Object value;
      if (holder != null) {
         value = holder.tags.get("CAPTURE_CONFIG_ID_KEY");
      } else {
         value = null;
      }

      // Only an Integer counts: a tag of 7 returns 7, while the same key holding the String "7",
      // or no tag holder at all, falls through to -1.
      if (value instanceof Integer) {
         configId = (Integer) value;
      }

      if (configId != null) {
         return configId;
      }

      return -1;
   }

   // Falls back to the lazily wrapped session when only an extension session is present
   public final CameraCaptureSession getCaptureSession(RequestMetadata info) {
      CameraCaptureSession session = (CameraCaptureSession) info.unwrapAs(ReflectionHelper.wrap(CameraCaptureSession.class));
      if (session == null) {
         // CameraExtensionSession exists only from API 31, so the version check must come first;
         // below 31, or with no extension session, the result is null and every caller then skips
         // its container listener.
         if (Build.VERSION.SDK_INT >= 31
                 && (CameraExtensionSession) info.unwrapAs(ReflectionHelper.wrap(CameraExtensionSession.class)) != null) {
            return (CameraCaptureSession) this.lazySession.getValue();
         }

         return null;
      }

      return session;
   }

   public final void addListener(ResultListener4 listener, Executor executor) {
      // getClass() serves purely as a null check: a null listener or executor throws
      // NullPointerException here, before any state changes.
      listener.getClass();
      executor.getClass();
      // Duplicates are detected against the published snapshot; re-adding a registered listener
      // throws IllegalStateException and leaves its existing executor in place.
      if (this.listenerSnapshot.containsKey(listener)) {
         String message = listener + " was already registered!";
         throw new IllegalStateException(message.toString());
      }

      synchronized (this.listeners) {
         this.listeners.put(listener, executor);
         // Republishing after every put is what makes a new listener visible to the event methods,
         // which read only listenerSnapshot.
         this.listenerSnapshot = MapFactory.copyOf(this.listeners);
         Unit unit = Unit.INSTANCE;
      }
   }

   @Override
   public final void onBreak(RequestMetadata info, int code) {
      info.getClass();
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            CameraCaptureSession session = (CameraCaptureSession) info.unwrapAs(ReflectionHelper.wrap(CameraCaptureSession.class));
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            CaptureResult result = (CaptureResult) info.unwrapAs(ReflectionHelper.wrap(CaptureResult.class));
            // All three platform objects must unwrap from info; if any is null this container
            // listener gets nothing for the event, and the continue below keeps it from also
            // receiving the generic Task3.
            if (session != null && request != null && result != null) {
               value.execute(new CaptureProgressRunnable((CaptureCallbackContainer) key, session, request, result, 0));
            }
            continue;
         }

         // Listeners that are not containers get Task3 with this dispatcher, the metadata and the
         // code, whatever info unwraps to.
         value.execute(new Task3(key, this, info, code));
      }
   }

   @Override
   public final void onRange(RequestMetadata info, long frameNumber, long timestamp) {
      info.getClass();
      // Below API 34 the event is dropped for every listener.
      if (Build.VERSION.SDK_INT >= 34) {
         for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
            ResultListener4 key = (ResultListener4) entry.getKey();
            Executor value = (Executor) entry.getValue();
            if (key instanceof CaptureCallbackContainer) {
               CameraCaptureSession session = (CameraCaptureSession) info.unwrapAs(ReflectionHelper.wrap(CameraCaptureSession.class));
               CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
               if (session != null && request != null) {
                  // The runnable takes the timestamp before the frame number, the reverse of this
                  // method's parameters; onLoop builds the same runnable with last argument 0
                  // instead of 1.
                  value.execute(new CaptureRangeRunnable((CaptureCallbackContainer) key, session, request, timestamp, frameNumber, 1));
               }
            }
         }
      }
   }

   @Override
   public final void onSkip(RequestMetadata info, long frameNumber, int streamId, int extra) {
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            CameraCaptureSession session = (CameraCaptureSession) info.unwrapAs(ReflectionHelper.wrap(CameraCaptureSession.class));
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            // The stream id is wrapped in StreamSizeInfo to key info.getStreams(); an id with no
            // surface mapped, like a missing session or request, skips the listener.
            Surface surface = (Surface) info.getStreams().get(new StreamSizeInfo(streamId));
            if (session != null && request != null && surface != null) {
               value.execute(new CaptureSkipRunnable((CaptureCallbackContainer) key, session, request, surface, frameNumber));
            }
         }
      }
   }

   @Override
   public final void onMark(RequestMetadata info, long frameNumber, FrameInfo resultData) {
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            // Unlike onBreak, extension sessions get through here, and the result comes from
            // resultData as a TotalCaptureResult rather than from info.
            CameraCaptureSession session = getCaptureSession(info);
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            TotalCaptureResult result = (TotalCaptureResult) resultData.getObject(ReflectionHelper.wrap(TotalCaptureResult.class));
            if (session != null && request != null && result != null) {
               // onFinish posts the same COM8 class with last argument 2 and a CaptureFailure in
               // place of the result.
               value.execute(new com.appsflyer.internal.COM8((CaptureCallbackContainer) key, session, request, result, 1));
            }
            continue;
         }

         // Non-container listeners get a CaptureResultState pairing info with resultData, posted
         // through cOm9 with argument 5.
         CaptureResultState state = new CaptureResultState(info, resultData);
         value.execute(new com.appsflyer.internal.cOm9(key, this, info, state, 5));
      }
   }

   @Override
   public final void onFinish(RequestMetadata info, long frameNumber, CameraStateProvider failureData) {
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            CameraCaptureSession session = getCaptureSession(info);
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            // The failure object comes from failureData, so a CameraStateProvider that holds no
            // CaptureFailure skips container listeners.
            CaptureFailure failure = (CaptureFailure) failureData.getObject(ReflectionHelper.wrap(CaptureFailure.class));
            if (session != null && request != null && failure != null) {
               CaptureCallbackContainer owner = (CaptureCallbackContainer) key;
               value.execute(new com.appsflyer.internal.COM8(owner, session, request, failure, 2));
            }
            continue;
         }

         ErrorCode4 error = ErrorCode4.ERROR;
         StreamHelper helper = new StreamHelper(4);
         // Non-container listeners receive cOm9 with argument 6 and a StreamHelper built from 4.
         value.execute(new com.appsflyer.internal.cOm9(key, this, info, helper, 6));
      }
   }

   @Override
   public final void onPause(RequestMetadata info, long frameNumber, SessionPause partialData) {
      info.getClass();
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            CameraCaptureSession session = (CameraCaptureSession) info.unwrapAs(ReflectionHelper.wrap(CameraCaptureSession.class));
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            // The partial result is read from partialData; the runnable is the one onBreak uses,
            // with last argument 1 rather than 0.
            CaptureResult result = (CaptureResult) partialData.getObject(ReflectionHelper.wrap(CaptureResult.class));
            if (session != null && request != null && result != null) {
               value.execute(new CaptureProgressRunnable((CaptureCallbackContainer) key, session, request, result, 1));
            }
         }
      }
   }

   @Override
   public final void onCommit(RepeatingRequest request) {
      request.getClass();
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         // Every listener of one commit receives the same id, read from the repeating request's
         // params.
         Object tag = request.params.get(CameraTags.cameraTagBundleKey);
         // Unlike getCaptureConfigId, an instanceof test is used, so a non-holder value under the
         // bundle key yields -1 rather than ClassCastException.
         boolean isHolder = tag instanceof CaptureTagHolder;
         Integer configIdValue = null;
         CaptureTagHolder holder;
         if (isHolder) {
            holder = (CaptureTagHolder) tag;
         } else {
            holder = null;
         }

         Object idValue;
         if (holder != null) {
            idValue = holder.tags.get("CAPTURE_CONFIG_ID_KEY");
         } else {
            idValue = null;
         }

         if (idValue instanceof Integer) {
            configIdValue = (Integer) idValue;
         }

         // Params with no bundle entry give -1; a holder whose CAPTURE_CONFIG_ID_KEY is Integer 3
         // gives 3.
         int configId = configIdValue != null ? configIdValue.intValue() : -1;
         value.execute(new MultiTaskRunnable(configId, 1, key));
      }
   }

   @Override
   public final void onResume(RequestMetadata info, long frameNumber) {
      info.getClass();
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            CameraCaptureSession session = getCaptureSession(info);
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            // Both session and request must be present for the container listener to be notified;
            // the runnable is given the session and frameNumber.
            if (session != null && request != null) {
               value.execute(new CaptureResumeRunnable((CaptureCallbackContainer) key, session, frameNumber, 0));
            }
         }
      }
   }

   @Override
   public final void onError(RequestMetadata info) {
      info.getClass();
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            CameraCaptureSession session = (CameraCaptureSession) info.unwrapAs(ReflectionHelper.wrap(CameraCaptureSession.class));
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            // TaskRunner gets the session with argument 4, and the continue keeps container
            // listeners off the generic path.
            if (session != null && request != null) {
               value.execute(new TaskRunner((CaptureCallbackContainer) key, 4, session));
            }
            continue;
         }

         // Other listeners get ListenerDispatchRunnable with argument 1; onLoop uses the same
         // runnable with 0.
         value.execute(new ListenerDispatchRunnable(key, this, info, 1));
      }
   }

   @Override
   public final void onLoop(RequestMetadata info, long frameNumber, long timestamp) {
      info.getClass();
      for (Map.Entry entry : (Set<Map.Entry>) this.listenerSnapshot.entrySet()) {
         ResultListener4 key = (ResultListener4) entry.getKey();
         Executor value = (Executor) entry.getValue();
         if (key instanceof CaptureCallbackContainer) {
            // Unlike onRange, this path has no API-level gate and resolves the session through
            // getCaptureSession.
            CameraCaptureSession session = getCaptureSession(info);
            CaptureRequest request = (CaptureRequest) info.unwrapAs(ReflectionHelper.wrap(CaptureRequest.class));
            if (session != null && request != null) {
               value.execute(new CaptureRangeRunnable((CaptureCallbackContainer) key, session, request, timestamp, frameNumber, 0));
            }
            continue;
         }

         value.execute(new ListenerDispatchRunnable(key, this, info, 0));
      }
   }
}

/*
 * Runs one of twelve independent short jobs, chosen by caseIndex, with arg holding the object that
 * job works on. invoke makes a fresh instance through create, which copies caseIndex and arg, and
 * then runs its invokeSuspend with Unit, so each call starts from clean state. The jobs clear and
 * upload a photo cache, fetch conversion rates from S3 and store them in preferences, delete
 * files, dispose a TensorFlow Lite interpreter, close resources, and restart a camera capture
 * session. Each branch returns its result directly without suspending, and any Throwable leaves
 * through sneakyThrow unchanged.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Trace;

import androidx.work.WorkerParameters;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectInputStream;
import com.valdanex.cashreader.inspection.UploadPhotosWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import org.tensorflow.lite.gpu.GpuDelegate;

public final class BackgroundTask extends SuspendLambda implements Function2 {
   /**
    * Selects the job. The same value goes from invoke through create to invokeSuspend, so adding
    * or moving a case means changing all three switches together.
    */
   public final int caseIndex;

   /**
    * Receiver for the selected job, cast to a per-case type in create and again in invokeSuspend;
    * a value of the wrong type fails there with ClassCastException.
    */
   public final Object arg;

   /**
    * Arity 2 is passed to the superclass to match Function2's two parameters.
    */
   public BackgroundTask(Object arg, Continuation continuation, int caseIndex) {
      super(2, continuation);
      this.caseIndex = caseIndex;
      this.arg = arg;
   }

   @Override
   public final Object invoke(Object param, Object continuation) {
      // All branches do the same work and differ only in the cast of param: CoroutineScope for
      // most, NetworkResult for case 2 and Unit for case 6. A param of another type throws
      // ClassCastException, even though create then ignores the value.
      switch (this.caseIndex) {
         case 0:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((BackgroundTask)this.create((NetworkResult)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((BackgroundTask)this.create((Unit)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 7:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 8:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 9:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         case 10:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((BackgroundTask)this.create((CoroutineScope)param, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // value is never read. Each call gets a new instance with the same arg and index, and index
      // 11 stands for every index past 10. Cases 4 and 10 use the constructor that takes the
      // continuation first, which sets the same fields.
      int caseIndex = this.caseIndex;
      Object arg = this.arg;
      switch (caseIndex) {
         case 0:
            return new BackgroundTask((PhotoInspectionManager)arg, continuation, 0);
         case 1:
            return new BackgroundTask((Config)arg, continuation, 1);
         case 2:
            return new BackgroundTask((WorkSpec)arg, continuation, 2);
         case 3:
            return new BackgroundTask((ExchangeRates)arg, continuation, 3);
         case 4:
            return new BackgroundTask(continuation, (CameraHost)arg, 4);
         case 5:
            return new BackgroundTask((EncryptedFileManager)arg, continuation, 5);
         case 6:
            return new BackgroundTask((MutableValue)arg, continuation, 6);
         case 7:
            return new BackgroundTask((Emitter)arg, continuation, 7);
         case 8:
            return new BackgroundTask((BitmapClassifier)arg, continuation, 8);
         case 9:
            return new BackgroundTask((UploadPhotosWorker)arg, continuation, 9);
         case 10:
            return new BackgroundTask(continuation, (UseCaseCamera)arg, 10);
         default:
            return new BackgroundTask((RefCountedState)arg, continuation, 11);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any Throwable thrown by a branch, checked or not, is caught at the end and rethrown
      // unchanged.
      try {
         int caseIndex = this.caseIndex;
         Unit unit = null;
         switch (caseIndex) {
            case 0: {
               String[] strings = TypeUtils.encodedStrings;
               // If the coroutine was resumed with a failure, this throws that failure before any
               // file is touched.
               ResultKt.throwOnFailure(result);

               try {
                  // listFiles returns null when the directory is missing or can't be read, so that
                  // case is handled like an empty directory.
                  File[] files = ((PhotoInspectionManager)this.arg).cacheDir.listFiles();
                  if (files == null) {
                     files = new File[0];
                  }

                  for (int index = 0; index < files.length; index++) {
                     File file = files[index];
                     try {
                        // The boolean from delete is ignored, so a file that can't be deleted is
                        // skipped quietly; the warning runs only when delete throws, as with a
                        // SecurityException.
                        file.delete();
                     } catch (Exception e) {
                        ChannelRegistry.EMPTY_SLOT.warn(StringDecoder.decode(-28382067076344L, strings) + file);
                     }
                  }

                  ChannelRegistry.EMPTY_SLOT.debug(StringDecoder.decode(-28519506029816L, strings));
               } catch (CancellationException e) {
                  throw e;
               } catch (Exception e) {
                  ChannelRegistry.EMPTY_SLOT.warnWithThrowable(e, StringDecoder.decode(-28644060081400L, strings));
               }

               return Unit.INSTANCE;
            }
            case 1: {
               ResultKt.throwOnFailure(result);
               ((Config)this.arg).setEnabled(true);
               return Unit.INSTANCE;
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               WorkSpec workSpec = (WorkSpec)this.arg;
               WorkerHelper.getInstance();
               Objects.toString(workSpec);
               return Unit.INSTANCE;
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               ExchangeRates exchangeRates = (ExchangeRates)this.arg;
               // Credentials come from a lazy holder, and a new client for the fixed EU_CENTRAL_1
               // region is built on each run.
               AWSCredentials credentials = (AWSCredentials)exchangeRates.credentials.getValue();
               Region region = Region.getRegion(Regions.EU_CENTRAL_1);
               AmazonS3Client client = new AmazonS3Client(credentials, region);
               LogDelegate log = ChannelRegistry.EMPTY_SLOT;
               String[] keys = Constants.keys;
               log.debug(StringDecoder.decode(-59357303524272L, keys));
               String bucket = ExchangeRates.bucket;
               String key = ExchangeRates.key;
               GetObjectRequest request = new GetObjectRequest(bucket, key);
               log.debug(StringDecoder.decode(-59297173982128L, keys));
               S3Object object = client.getObject(request);
               log.debug(StringDecoder.decode(-59249929341872L, keys));
               S3ObjectInputStream content = object.getObjectContent();
               Charset charset = Charsets.UTF_8;
               InputStreamReader streamReader = new InputStreamReader(content, charset);
               BufferedReader reader = new BufferedReader(streamReader);
               String text;

               // If reading fails, the reader is closed with the failure passed along for
               // suppression and the original error is rethrown; on success the close happens just
               // below.
               try {
                  text = TextReaders.readFully(reader);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     Await.closeSuppressed(reader, e);
                  }
               }

               reader.close();
               log.debug(StringDecoder.decode(-58335101307824L, keys).concat(text));
               JsonFormat json = SharedFlowHolder.sharedFlow;
               KSerializerBase rateSerializer = ConversionRate.Companion.serializer();
               // The whole body is parsed as a JSON list of ConversionRate entries, using the
               // shared Json instance and a list adapter around the rate serializer.
               List rateList = (List)json.decodeFromString(text, new CollectionAdapter(rateSerializer, 0));
               log.debug(new StringBuilder(StringDecoder.decode(-58528374836144L, keys)).append(rateList).toString());
               // An empty list stores nothing, so the previous rates and timestamp remain, and
               // control goes to Checks.throwIllegalStateFrom.
               if (!rateList.isEmpty()) {
                  // The map is sized from mapCapacity of the list size, and never below 16.
                  int capacity = CollectionUtils.mapCapacity(IterableSizes.collectionSizeOrDefault(rateList, 10));
                  LinkedHashMap ratesByCode = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                  Iterator iterator = rateList.iterator();

                  // Rates are keyed by currencyCode. On a duplicate code the later rate replaces
                  // the value but keeps the first key's position: [USD a, EUR b, USD c] gives
                  // {USD=c, EUR=b}.
                  while (iterator.hasNext()) {
                     Object rate = iterator.next();
                     ratesByCode.put(((ConversionRate)rate).currencyCode, rate);
                  }

                  // The values, one per code in first-seen order, are what gets stored, not the
                  // raw parsed list.
                  List storedRates = CollectionsKt.c(ratesByCode.values());
                  ConversionSharedPrefs stored = new ConversionSharedPrefs(storedRates);
                  // One Date supplies both the stored timestamp and lastUpdated, so the two always
                  // agree.
                  Date date = new Date();
                  EncryptedPreferenceStore store = exchangeRates.preferenceStore;
                  SharedPreferences preferences = store.preferences;
                  String encoded = SharedFlowHolder.sharedFlow.encodeToString(
                          (KSerializerBase)ConversionSharedPrefs.Companion.serializer(), stored);
                  // Rates and timestamp go in two separate edits, each applied asynchronously, so
                  // they are not committed as one atomic write.
                  SharedPreferences.Editor editor = preferences.edit();
                  editor.putString(store.ratesKey, encoded);
                  editor.apply();
                  long time = date.getTime();
                  SharedPreferences.Editor timeEditor = preferences.edit();
                  timeEditor.putLong(store.updatedAtKey, time);
                  timeEditor.apply();
                  // In-memory state changes only after both preference writes have been queued.
                  exchangeRates.ratesByCode = ratesByCode;
                  exchangeRates.lastUpdated = date;
                  unit = Unit.INSTANCE;
               } else {
                  Checks.throwIllegalStateFrom(StringDecoder.decode(-58674403724208L, keys));
               }

               return unit;
            }
            case 4: {
               ResultKt.throwOnFailure(result);
               // The resource may be null; it is closed only when present.
               DispatchersHolder resource = ((CameraHost)this.arg).resource;
               if (resource != null) {
                  resource.close();
               }

               return Unit.INSTANCE;
            }
            case 5: {
               ResultKt.throwOnFailure(result);
               EncryptedFileManager manager = (EncryptedFileManager)this.arg;
               // Removes a directory under the no-backup files dir recursively, then one file
               // whose path is built off the parent of the files dir; either step is skipped when
               // its target doesn't exist.
               String absolutePath = manager.context.getApplicationContext().getNoBackupFilesDir().getAbsolutePath();
               String[] keys = Constants.keys;
               File directory = new File(absolutePath, StringDecoder.decode(-42555391462320L, keys));
               if (directory.exists()) {
                  FileDeleteKt.deleteRecursively(directory);
               }

               String parent = manager.context.getFilesDir().getParent();
               // The suffix is joined by plain concatenation, so any path separator has to come
               // from the suffix itself.
               File file = new File(parent.concat(StringDecoder.decode(-42688535448496L, keys)));
               if (file.exists()) {
                  file.delete();
               }

               return Unit.INSTANCE;
            }
            case 6: {
               ResultKt.throwOnFailure(result);
               ((MutableValue)this.arg).value = null;
               return Unit.INSTANCE;
            }
            case 7: {
               ResultKt.throwOnFailure(result);
               Emitter emitter = (Emitter)this.arg;
               // A null emitter or a missing error listener makes this job do nothing.
               if (emitter != null) {
                  MenuItemSelectionListener listener = emitter.errorListener;
                  if (listener != null) {
                     listener.onMenuItemSelected(emitter, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                  }
               }

               return Unit.INSTANCE;
            }
            case 8: {
               BitmapClassifier classifier = (BitmapClassifier)this.arg;
               // The flag is read before throwOnFailure so it is at hand in both the success and
               // failure paths below.
               AtomicBoolean initialized = classifier.initialized;
               ResultKt.throwOnFailure(result);

               // The interpreter is closed and its field cleared before the GPU delegate is
               // closed.
               try {
                  org.tensorflow.lite.InterpreterApi interpreter = classifier.interpreter;
                  if (interpreter != null) {
                     interpreter.close();
                  }

                  classifier.interpreter = null;
                  GpuDelegate gpuDelegate = classifier.gpuDelegate;
                  if (gpuDelegate != null) {
                     gpuDelegate.close();
                  }

                  ChannelRegistry.EMPTY_SLOT.debug("Interpreter disposed.");
                  // initialized is cleared on success and again in the catch, so the classifier
                  // reads as uninitialized even if disposal threw.
                  initialized.set(false);
               } catch (Throwable e) {
                  // TypeUtils.rethrowUnlessCancellation runs before the warning on any failure.
                  TypeUtils.rethrowUnlessCancellation(e);
                  ChannelRegistry.EMPTY_SLOT.warnWithThrowable(e, "Cannot dispose interpreter.");
                  initialized.set(false);
               }

               return Unit.INSTANCE;
            }
            case 9: {
               ResultKt.throwOnFailure(result);
               UploadPhotosWorker worker = (UploadPhotosWorker)this.arg;
               // abstract_ carries the work parameters, whose default_ decides retry or failure
               // below; else_ is the context used to reach the application.
               WorkerParameters params = worker.abstract_;
               Context context = worker.else_;
               String[] strings = TypeUtils.encodedStrings;
               StringDecoder.decode(-24366272654584L, strings);
               // The inspection manager comes from an application-level entry point, so the worker
               // uses the same cache directory as the rest of the app.
               PhotoInspectionManager manager = (PhotoInspectionManager)((ServiceModule)(ServiceState)RepeatingController
                       .entryPoint(ServiceState.class, CommonUtils.getApplication(context.getApplicationContext())))
                       .inspectionManagerProvider
                       .get();
               // Starts true so that an empty cache on the first pass gives success without any
               // upload.
               boolean allUploaded = true;

               // up to three passes over the pending photos
               for (int attempt = 0; attempt < 3; attempt++) {
                  // Each pass lists the directory again, so files added meanwhile are seen. A fully
                  // successful pass ends the loop, so further passes happen only after a pass
                  // with a failure.
                  File[] files = manager.cacheDir.listFiles();
                  if (files == null) {
                     files = new File[0];
                  }

                  // An empty directory stops the loop before allUploaded is reset, so if a failed
                  // pass is followed by finding nothing left, the flag stays false and the outcome
                  // is still retry or failure.
                  if (files.length == 0) {
                     break;
                  }

                  int length = files.length;
                  allUploaded = true;

                  for (int index = 0; index < length; index++) {
                     File file = files[index];
                     String bucket = StringDecoder.decode(-27450059173112L, strings);
                     String name = file.getName();
                     // The request's e, i and v fields receive the bucket, the file's name and the
                     // file itself.
                     PutObjectRequest request = new PutObjectRequest();
                     request.e = bucket;
                     request.i = name;
                     request.v = file;

                     try {
                        ((AmazonS3Client)worker.s3Client.getValue()).putObject(request);
                        // A file is deleted only after putObject returns, so a failed upload
                        // leaves it for the next pass. The result of delete is not checked; a file
                        // that stays is uploaded again on the next pass.
                        file.delete();
                     } catch (CancellationException e) {
                        throw e;
                     } catch (Exception e) {
                        LogDelegate log = ChannelRegistry.EMPTY_SLOT;
                        String prefix = StringDecoder.decode(-27621857864952L, strings);
                        log.debugWithThrowable(e, new StringBuilder(prefix).append(file.getName()).toString());
                        allUploaded = false;
                        continue;
                     }

                     LogDelegate log = ChannelRegistry.EMPTY_SLOT;
                     String prefix = StringDecoder.decode(-27810836425976L, strings);
                     log.debug(new StringBuilder(prefix).append(file.getName()).toString());
                  }

                  if (allUploaded) {
                     break;
                  }
               }

               LogDelegate log = ChannelRegistry.EMPTY_SLOT;
               log.debug(StringDecoder.decode(-24482236771576L, strings));
               Result workResult;
               // Outcome: everything uploaded gives SuccessResult. Otherwise params.default_ below
               // 4 gives RetryResult plus a warning showing default_ + 1, and higher values
               // give FailureResult.
               if (allUploaded) {
                  workResult = new SuccessResult();
               } else if (params.default_ < 4) {
                  String prefix = StringDecoder.decode(-24611085790456L, strings);
                  log.warn(new StringBuilder(prefix).append(params.default_ + 1)
                          .append(StringDecoder.decode(-24800064351480L, strings)).toString());
                  workResult = new RetryResult();
               } else {
                  workResult = new FailureResult();
               }

               return workResult;
            }
            case 10: {
               ResultKt.throwOnFailure(result);
               // A camera already marked closed only records a mark and returns Unit.
               if (((UseCaseCamera)this.arg).closed.isSet()) {
                  DebugFlags.mark("CXCP");
               } else {
                  // The device handle is taken here and used for all later checks, while the
                  // holder and session below are updated to the bundle's current device.
                  CameraDeviceHandle device = ((UseCaseCamera)this.arg).resultBundle.currentDevice();
                  ResultBundle bundle = ((UseCaseCamera)this.arg).resultBundle;
                  bundle.deviceHolder.device = bundle.currentDevice();
                  CaptureSession session = bundle.captureSession;
                  CameraDeviceHandle newDevice = bundle.currentDevice();
                  // Under the session lock, an open session passes through CLOSING and then CLOSED
                  // by setState, so listeners see both steps; one already CLOSED skips them. The
                  // device is then swapped and the state set to CLOSED in both cases.
                  synchronized (session.lock) {
                     DebugFlags.mark("CXCP");
                     SessionState state = session.state;
                     SessionState closed = SessionState.CLOSED;
                     if (state != closed) {
                        session.setState(SessionState.CLOSING, null);
                        session.setState(closed, null);
                     }

                     session.device = newDevice;
                     session.state = closed;
                  }

                  // Starting a closed device goes to Checks.throwIllegalStateWithMessage with the
                  // message parts; if that call returns, this case returns null.
                  if (device.closed.isSet()) {
                     Checks.throwIllegalStateWithMessage(device, " after calling close()", "Cannot start ");
                     return unit;
                  }

                  // Trace.beginSection and endSection must pair on the same thread, bracketing the
                  // STARTING notices and the worker start.
                  Trace.beginSection(device + "#start");
                  GraphProcessor processor = device.processor;
                  processor.toString();
                  processor.listener.onStateChanged(GraphStates.STARTING);

                  for (CameraGraphHolder holder : (List<CameraGraphHolder>)processor.holders) {
                     // Each graph holder is told about STARTING after the processor's own
                     // listener.
                     holder.listener.onGraphStateChanged(holder.graph(), GraphStates.STARTING);
                  }

                  WorkerLock workerLock = device.workerLock;
                  synchronized (workerLock.lock) {
                     // The worker starts while its lock is held.
                     workerLock.start();
                  }

                  Trace.endSection();
                  Map streamMap = (Map)((UseCaseCamera)this.arg).resultBundle.streamMap.getValue();
                  UseCaseCamera camera = (UseCaseCamera)this.arg;
                  EventRouter router = (EventRouter)camera.router.getValue();
                  Emitter sessionConfig;
                  // A session config is read only when the router state is valid; otherwise the
                  // surface lookup below is skipped.
                  if (((StateValue)router.state.getValue()).isValid()) {
                     sessionConfig = (Emitter)router.sessionConfig.getValue();
                  } else {
                     sessionConfig = null;
                  }

                  if (sessionConfig != null) {
                     List repeatingSurfaces = Collections.unmodifiableList(sessionConfig.repeatingConfig.surfaces);
                     Iterable surfaces = sessionConfig.getSurfaces();
                     Iterator iterator = surfaces.iterator();
                     Object candidate;

                     // first surface that is not part of the repeating configuration
                     do {
                        if (!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }

                        candidate = iterator.next();
                     } while (repeatingSurfaces.contains((DeferrableSurface)candidate));

                     // surface is null when every surface is also a repeating one, and then no
                     // stream lookup is done.
                     DeferrableSurface surface = (DeferrableSurface)candidate;
                     if (surface != null) {
                        StreamSizeInfo streamInfo = (StreamSizeInfo)CollectionsKt.static_(
                                camera.resultBundle.streamsFor(ListUtils.listOf(surface)));
                     }
                  }

                  DebugFlags.mark("CXCP");
                  // The router state is read again here rather than reusing the check above.
                  if (((StateValue)((EventRouter)((UseCaseCamera)this.arg).router.getValue()).state.getValue()).isValid()) {
                     SurfaceSessionManager surfaceManager = (SurfaceSessionManager)((UseCaseCamera)this.arg)
                             .surfaceManager
                             .getValue();
                     EventRouter currentRouter = (EventRouter)((UseCaseCamera)this.arg).router.getValue();
                     JobHandle job;
                     // Inside the lock, setup is refused if it already ran, if a stop happened or
                     // if a close was asked for; setupJob is set before the lock is released, so a
                     // second caller sees it and throws.
                     synchronized (surfaceManager.lock) {
                        if (surfaceManager.setupJob != null) {
                           throw new IllegalStateException("Surfaces should only be set up once!");
                        }

                        if (surfaceManager.stopJob != null) {
                           throw new IllegalStateException("Surfaces being setup after stopped!");
                        }

                        if (surfaceManager.closeRequest != null) {
                           throw new IllegalStateException("Check failed.");
                        }

                        List surfaceList = (List)currentRouter.surfaces.getValue();
                        setup: {
                           try {
                              // When validation fails, a coroutine is launched to report the error
                              // and job becomes one already completed with FALSE; no setupJob is
                              // stored on that path.
                              CommonUtils.validate(surfaceList);
                           } catch (CodedException e) {
                              DebugFlags.note();
                              CoroutineBuilders.launch(surfaceManager.scopeOwner.scope, null, null,
                                      new CameraSuspendLambda(currentRouter, e, null, 18), 3);
                              job = ValidationUtils.completedWith(Boolean.FALSE);
                              break setup;
                           }

                           // The setup runs as an async job on the manager's scope; its completion
                           // handler receives the surface list, and the job is stored so later
                           // setups are refused.
                           AsyncJobHandle setupJob = CoroutineBuilders.async(surfaceManager.scopeOwner.scope, null, null,
                                   new ListCollector(currentRouter, surfaceManager, surfaceList, streamMap, device, null), 3);
                           job = setupJob;
                           job.invokeOnCompletion(new DispatchFunction(24, surfaceList));
                           surfaceManager.setupJob = setupJob;
                        }
                     }

                     // Whichever job was chosen, completed or running, gets the exception
                     // reporter, attached outside the lock.
                     job.invokeOnCompletion(ExceptionReporter.INSTANCE);
                  } else {
                     DebugFlags.reset();
                  }
               }

               unit = Unit.INSTANCE;
               return unit;
            }
            default: {
               ResultKt.throwOnFailure(result);
               ((MultiplexLambda)((RefCountedState)this.arg).action).invoke();
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same as the first constructor with the first two parameters swapped; create uses this one for
    * cases 4 and 10.
    */
   public BackgroundTask(Continuation continuation, Object arg, int caseIndex) {
      super(2, continuation);
      this.caseIndex = caseIndex;
      this.arg = arg;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked Throwable pass out undeclared; the RuntimeException
      // return type only lets callers write throw.
      throw (T) thrown;
   }
}

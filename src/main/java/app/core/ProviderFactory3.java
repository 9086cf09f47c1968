/*
 * Builds one of twelve camera-graph objects, chosen by id from 0 to 11, out of the providers in a
 * LazyRegistry and a TokenRegistry plus the AppComponent config. Every dependency is resolved at
 * the moment get is called, and each id that constructs something makes a new object on that call.
 * Ids 2 and 11 return existing values instead, and any other id throws AssertionError carrying the
 * id.
 */
package app.core;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

public final class ProviderFactory3 implements ScopedMarker {
   public final AppComponent appComponent;
   public final LazyRegistry factoryHolder;
   public final int id;
   public final TokenRegistry moduleProvider;


   public ProviderFactory3(AppComponent appComponent, TokenRegistry moduleProvider, LazyRegistry factoryHolder, int id) {
      this.appComponent = appComponent;
      this.moduleProvider = moduleProvider;
      this.factoryHolder = factoryHolder;
      this.id = id;
   }

   @Override
   public final Object get() {
      AppComponent appComponent = this.appComponent;
      LazyRegistry factoryHolder = this.factoryHolder;
      TokenRegistry moduleProvider = this.moduleProvider;
      int id = this.id;
      switch(id) {
      case 0: {
         StreamGraph graph = (StreamGraph)factoryHolder.streamGraphProvider.get();
         ThreadConfig threads = (ThreadConfig)moduleProvider.threadsProvider.get();
         // A GraphProcessor is built only when overrideProvider yields null; in every other case
         // the code goes to Failures.fail().
         if (factoryHolder.overrideProvider.get() == null) {
            GraphListener listener = (GraphListener)factoryHolder.listenerProvider.get();
            ScopedMarker processor = factoryHolder.processorProvider;
            ScopedMarker frameHandler = factoryHolder.frameHandlerProvider;
            ScopedMarker callback = factoryHolder.callbackProvider;
            return new GraphProcessor(graph, threads, listener, processor, frameHandler, callback);
         }
         Failures.fail();
         return null;
      }
      case 1: {
         GraphConfig config = factoryHolder.graphConfig;
         CameraInfo cameraInfo = (CameraInfo)moduleProvider.cameraInfoProvider.get();
         config.getClass();
         cameraInfo.getClass();
         Tracing.mark("CXCP");
         // Both views wrap the same config and differ only in their variant number, 0 or 1.
         ConfigView first = new ConfigView(config, 0);
         ConfigView second = new ConfigView(config, 1);
         ParameterMap keys = config.keys;
         return new StreamGraph(first, cameraInfo, keys, second);
      }
      case 2: {
         // Only null-checks the graph config, then returns null.
         factoryHolder.graphConfig.getClass();
         return null;
      }
      case 3: {
         ScopedMarker task = factoryHolder.taskProvider;
         ThreadConfig threads = (ThreadConfig)moduleProvider.threadsProvider.get();
         return new DeferredTask(task, threads);
      }
      case 4:
         // The camera scope is cast from appComponent.config.scope, so a config holding another
         // type fails here.
         return new GraphRequestProcessor(factoryHolder.callbackProvider, factoryHolder.controllerProvider, (StreamGraph)factoryHolder.streamGraphProvider.get(), factoryHolder.processorProvider,
               (ThreadConfig)moduleProvider.threadsProvider.get(), (CameraScope)appComponent.config.scope);
      case 5: {
         ValueSupplier primary = factoryHolder.primaryProcessor;
         ValueSupplier alternate = factoryHolder.alternateProcessor;
         primary.getClass();
         alternate.getClass();
         // A static flag picks which processor supplies the result. The supplied value is
         // null-checked and then cast to SequenceProcessor.
         if (SequenceSelector.useAlternate) {
            Object value = alternate.get();
            value.getClass();
            return (SequenceProcessor)value;
         }
         Object value = primary.get();
         value.getClass();
         return (SequenceProcessor)value;
      }
      case 6: {
         CaptureState captureState = (CaptureState)factoryHolder.captureStateProvider.get();
         SurfaceTracker surfaceTracker = (SurfaceTracker)moduleProvider.surfaceTrackerProvider.get();
         TimeSource timeSource = (TimeSource)moduleProvider.timeSourceProvider.get();
         SessionFactory sessionFactory = (SessionFactory)moduleProvider.sessionFactoryProvider.get();
         ThreadConfig threads = (ThreadConfig)moduleProvider.threadsProvider.get();
         CaptureDispatcher dispatcher = (CaptureDispatcher)moduleProvider.captureDispatcherProvider.get();
         CameraProperties properties = (CameraProperties)moduleProvider.propertiesProvider.get();
         CameraSettings settings = moduleProvider.settingsSource.load();
         StateListener stateListener = (StateListener)moduleProvider.stateListenerProvider.get();
         properties.getClass();
         stateListener.getClass();
         // Devices with UseTorchAsFlashQuirk get a TorchFlashStrategy built from the properties,
         // settings and listener. Every other device shares the default strategy.
         FlashStrategy flashStrategy = properties.getQuirks().contains(UseTorchAsFlashQuirk.class) ? new TorchFlashStrategy(properties, settings, stateListener) : SharedInstances.DEFAULT_FLASH;
         CameraContext cameraContext = (CameraContext)moduleProvider.cameraContextProvider.get();
         ScopedMarker controller = factoryHolder.controllerProvider;
         StreamGraph graph = (StreamGraph)factoryHolder.streamGraphProvider.get();
         return new CaptureSession(captureState, surfaceTracker, timeSource, sessionFactory, threads, dispatcher, flashStrategy, cameraContext, controller, graph);
      }
      case 7: {
         CameraContext cameraContext = (CameraContext)moduleProvider.cameraContextProvider.get();
         StreamGraph graph = (StreamGraph)factoryHolder.streamGraphProvider.get();
         Workarounds workarounds = (Workarounds)moduleProvider.workaroundsProvider.get();
         ThreadConfig threads = (ThreadConfig)moduleProvider.threadsProvider.get();
         // Resolves and null-checks the context, graph, workarounds, threads and request config,
         // and validates the device id, before returning a freshly constructed CaptureState.
         moduleProvider.requestConfig();
         cameraContext.getClass();
         graph.getClass();
         workarounds.getClass();
         threads.getClass();
         CaptureState captureState = new CaptureState();
         DeviceIdCompanion companion = DeviceId.Companion;
         DeviceId deviceId = cameraContext.deviceId;
         companion.getClass();
         DeviceIdCompanion.validate(deviceId);
         return captureState;
      }
      case 8: {
         StreamGraph graph = (StreamGraph)factoryHolder.streamGraphProvider.get();
         // Pairs the current stream graph with the request configuration resolved on this call.
         RequestConfig requestConfig = moduleProvider.requestConfig();
         return new RequestBinder(graph, requestConfig);
      }
      case 9:
         return new SequenceSelector((CameraContext)moduleProvider.cameraContextProvider.get(), factoryHolder.primaryProcessor, (ThreadConfig)moduleProvider.threadsProvider.get(),
               (TimeSource)moduleProvider.timeSourceProvider.get());
      case 10: {
         ThreadConfig threads = (ThreadConfig)moduleProvider.threadsProvider.get();
         CameraExecutor executor = (CameraExecutor)appComponent.config.executor;
         // The executor comes from the app config rather than from the registries and must pass
         // Guards.check.
         Guards.check(executor);
         CameraProperties properties = (CameraProperties)moduleProvider.propertiesProvider.get();
         properties.getClass();
         QuirkSet quirks = properties.getQuirks();
         // Any one of the three surface quirks switches to a new SwitchingPolicy(12). The shared
         // default policy is used only when none of them applies.
         SurfacePolicy policy = !quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class)
               && !quirks.contains(PreviewOrientationIncorrectQuirk.class)
               && !quirks.contains(TextureViewIsClosedQuirk.class) ? SharedDefaults.DEFAULT_SURFACE_POLICY : new SwitchingPolicy(12);
         FrameHandler frameHandler = (FrameHandler)factoryHolder.frameHandlerProvider.get();
         return new SurfaceRouter(threads, executor, policy, frameHandler);
      }
      case 11:
         // Returns the metadata already held on the graph config instead of building a new object.
         return factoryHolder.graphConfig.metadata;
      default:
         throw new AssertionError(id);
      }
   }
}

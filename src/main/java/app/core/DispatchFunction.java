/*
 * Implements many small callbacks in one Function1 class, with the branch chosen by kind. data
 * holds the captured object, and each branch casts it and the invoke argument to the types that
 * branch expects. If a kind is paired with data of another type, invoke throws ClassCastException.
 * Most branches act for their side effect and return Unit.INSTANCE. Cases 0, 1, 5, 6, 7, 8, 12, 19
 * and 23 return a computed value instead.
 */
package app.core;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import android.content.Context;
import android.hardware.camera2.CaptureResult;

import com.google.firebase.datastorage.JavaDataStorage;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionData;
import com.google.firebase.sessions.SessionDataSerializer;
import com.google.firebase.sessions.SessionDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
   public final int kind;
   public final Object data;

   public DispatchFunction(int kind, Object data) {
      this.kind = kind;
      this.data = data;
   }

   /**
    * Always selects kind 9, so invoking the function clears the given state to null.
    */
   public DispatchFunction(MutableState state, CancellableResumer resumer) {
      this.kind = 9;
      this.data = state;
   }

   @Override
   public final Object invoke(Object arg) {
      Object data = this.data;
      switch (this.kind) {
         case 0:
            // Used when turning a collection into a string. If an element is the collection
            // itself, it prints as "(this Collection)", which stops endless recursion.
            return arg == data ? "(this Collection)" : String.valueOf(arg);
         case 1:
            // Checks identity, not equality: the element's owner must be the very instance stored
            // in data.
            return ((Element) arg).owner == (Owner) data;
         case 2: {
            Resumer resumer = (Resumer) data;
            Throwable cause = (Throwable) arg;
            // A null cause means normal completion and leads to succeed(null). A
            // CancellationException leads to cancel, and any other throwable is passed to fail.
            if (cause != null) {
               if (cause instanceof CancellationException) {
                  resumer.cancel();
               } else {
                  resumer.fail(cause);
               }
            } else {
               resumer.succeed(null);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            ExecutorHolder holder = (ExecutorHolder) data;
            MessageException message = (MessageException) arg;
            // Calling getClass on the argument acts as a null check. A null argument throws
            // NullPointerException at once, instead of later inside the executor.
            message.getClass();
            // The work runs on the holder's executor, so invoke can return before the runnable has
            // run.
            holder.getExecutor().execute(new DispatchRunnable(holder, message, 1));
            return Unit.INSTANCE;
         }
         case 4: {
            GoogleSignInCredentialProvider provider = (GoogleSignInCredentialProvider) data;
            MessageException message = (MessageException) arg;
            message.getClass();
            provider.getExecutor().execute(new CallbackRunnable(provider, message, 1));
            return Unit.INSTANCE;
         }
         case 5: {
            SessionDataSerializer serializer = (SessionDataSerializer) data;
            SessionHolder holder = (SessionHolder) arg;
            FirebaseSessionsComponent.MainModule.Companion mainModule = FirebaseSessionsComponent.MainModule.Companion.else_;
            holder.getClass();
            Object companion = SessionData.Companion;
            // The argument is only null-checked. The result holds the details from serializer.d,
            // and its other two fields are null.
            SessionDetails details = serializer.d.else_(null);
            return new SessionData(details, null, null);
         }
         case 6: {
            JavaDataStorage storage = (JavaDataStorage) data;
            Context context = (Context) arg;
            CameraOutputListener[] listeners = JavaDataStorage.instanceof_;
            context.getClass();
            String name = storage.else_;
            LinkedHashSet values = Tokens.values;
            values.getClass();
            CameraSuspendLambda lambda = new CameraSuspendLambda(values, null, 14);
            SerialHandler handler = new SerialHandler(3, null);
            LinkedHashSet defaults = Defaults.values;
            // Returns a list with one Builder. The Builder gets the context, the storage's name
            // field, Defaults.values, a lambda over Tokens.values and a new SerialHandler.
            return ListUtils.singletonList(new Builder(context, name, defaults, lambda, handler));
         }
         case 7: {
            ValueHolder holder = (ValueHolder) data;
            return holder.value;
         }
         case 8:
            return ((Mapper) data).apply((Integer) arg);
         case 9: {
            MutableState state = (MutableState) data;
            // Kind 9, the mode set up by the second constructor, resets the state to null.
            state.setValue(null);
            return Unit.INSTANCE;
         }
         case 10: {
            UnitSerializer serializer = (UnitSerializer) data;
            NamedRegistry registry = (NamedRegistry) arg;
            registry.getClass();
            EmptyList annotations = (EmptyList) serializer.fallback;
            annotations.getClass();
            // Overwrites the registry's values with the serializer's fallback list. Any values
            // already stored there are replaced, not merged.
            registry.values = annotations;
            return Unit.INSTANCE;
         }
         case 11: {
            ArrayList items = ((ListHolder) data).items;
            int size = items.size();

            // Passes the argument and each pair's value to that pair's key, in list order. The
            // size is read only once, before the loop starts.
            for (int i = 0; i < size; i++) {
               KeyValue2 entry = (KeyValue2) items.get(i);
               entry.key.accept(arg, entry.value);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            SerialDescriptor descriptor = (SerialDescriptor) data;
            int index = (Integer) arg;
            // Builds "name: serialName". For example, element 0 named "id", whose descriptor's
            // serial name is "kotlin.String", gives "id: kotlin.String".
            return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
         }
         case 13: {
            PolymorphicSerializer serializer = (PolymorphicSerializer) data;
            NamedRegistry registry = (NamedRegistry) arg;
            registry.getClass();
            // Registers the core serializers before the polymorphic shape is described.
            ActivityOptionsBase.registerSerializers(CoreSerializers.instance);
            PrimitiveSerialDescriptor typeDescriptor = (PrimitiveSerialDescriptor) StringSerializer.INSTANCE.getDescriptor();
            EmptyList empty = EmptyList.INSTANCE;
            // A polymorphic value is described by two elements. First comes a string element,
            // "type". Then comes "value", an OPEN descriptor named after the base class, such as
            // "kotlinx.serialization.Polymorphic<Shape>" for a base class Shape.
            registry.register("type", typeDescriptor, empty);
            registry.register("value",
                  BaseAdapter2.buildClassSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">", PolymorphicKind.OPEN,
                  new SerialDescriptor[0]), empty);
            EmptyList annotations = serializer.descriptorCache;
            annotations.getClass();
            registry.values = annotations;
            return Unit.INSTANCE;
         }
         case 14:
            ((kotlin.collections.ArrayDeque) ((RequestBuilder) data).buffer).addLast(arg);
            return Unit.INSTANCE;
         case 15: {
            CompletableResult deferred = (Buffer2) data;
            Throwable cause = (Throwable) arg;
            Unit unit = Unit.INSTANCE;
            // Completes with Unit whatever cause arrives, whether it is null or a real throwable.
            // Kind 16 does the same with the request's result.
            deferred.complete(unit);
            return unit;
         }
         case 16: {
            RequestCloseById request = (RequestCloseById) data;
            Throwable cause = (Throwable) arg;
            CompletableResult result = request.result;
            Unit unit = Unit.INSTANCE;
            result.complete(unit);
            return unit;
         }
         case 17: {
            EventHandler2 handler = (EventHandler2) data;
            ActiveCamera camera = (ActiveCamera) arg;
            camera.getClass();
            Bridge bridge = handler.bridge;
            // Wraps the camera in a close event and offers it to the bridge's producer.
            RequestCloseEvent event = new RequestCloseEvent(camera);
            ((Producer) bridge.producer).offer(event);
            return Unit.INSTANCE;
         }
         case 18:
            ((kotlin.collections.ArrayDeque) ((Bridge) data).queue).addLast(arg);
            return Unit.INSTANCE;
         case 19: {
            Map map = (Map) data;
            SessionPause pause = (SessionPause) arg;
            pause.getClass();
            Iterator iterator = map.entrySet().iterator();

            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry) iterator.next();
               CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
               List value = (List) entry.getValue();
               key.getClass();
               // Returns false at the first entry whose list fails the CollectionsKt.class_ check
               // against the pause's state for that key. An empty map returns true.
               if (!CollectionsKt.class_(value, pause.pauseStates.get(key))) {
                  return false;
               }
            }

            return true;
         }
         case 20: {
            DatabaseHolder holder = (DatabaseHolder) data;
            Database database = (Database) arg;
            database.getClass();
            // Stores the non-null database on the holder, replacing any earlier one.
            holder.database = database;
            return Unit.INSTANCE;
         }
         case 21: {
            PendingHolder holder = (PendingHolder) data;
            Throwable cause = (Throwable) arg;
            // Clears the pending reference whatever the cause was.
            holder.pending = null;
            return Unit.INSTANCE;
         }
         case 22: {
            TripleHolder triple = (TripleHolder) data;
            NamedRegistry registry = (NamedRegistry) arg;
            registry.getClass();
            SerialDescriptor first = triple.first.getDescriptor();
            EmptyList empty = EmptyList.INSTANCE;
            // Registers the three elements in a fixed order, "first", "second", then "third", each
            // taken from the matching serializer's descriptor.
            registry.register("first", first, empty);
            registry.register("second", triple.second.getDescriptor(), empty);
            registry.register("third", triple.third.getDescriptor(), empty);
            return Unit.INSTANCE;
         }
         case 23: {
            PipeHolder holder = (PipeHolder) data;
            Options options = (Options) arg;
            options.getClass();
            CameraPipe pipe = holder.pipe;
            CameraDeviceHandle handle;
            // The closed check, the counter increment and the graph creation all happen under
            // pipe.lock. A closed pipe throws before the counter moves, so no number is used up. A
            // counter at 2 gives "CameraGraph-3".
            synchronized (pipe.lock) {
               if (pipe.closed) {
                  throw new IllegalStateException("Check failed.");
               }

               RefCount counter = GraphName.counter;
               counter.getClass();
               String name = "CameraGraph-" + RefCount.refCountUpdater.incrementAndGet(counter);
               handle = pipe.createGraph(options, new GraphName(name));
            }

            return handle;
         }
         // Handles every kind not matched above, including any value over 23. It lowers the use
         // count of each surface in the list once.
         default: {
            List surfaces = (List) data;
            for (DeferrableSurface surface : (List<DeferrableSurface>) surfaces) {
               surface.decrementUseCount();
            }

            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Implements many small callback, codec and factory interfaces in one class, with a numeric id per
 * instance. Only apply branches on id; every other method behaves the same for any instance.
 * Static constants hold ids 1 to 9 and 11 to 20, while getInstance creates id 10 lazily. The
 * larger paths are writeTo and readFrom, which turn a PreferenceMap into a PreferenceMapProto
 * message and back. createWorker builds a BackgroundWorker by reflection, and createAdapter finds
 * an OpenSSLSocketImpl ancestor class for an SSL socket.
 */
package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

import com.bumptech.glide.load.Options;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public class WorkerHelper implements SizeProvider, UseCaseController, CaptureOutcome, StreamProvider, ResultCallback3, MapProvider, Marker5, Named, ValueCodec, ContextProvider, kotlin.coroutines.Lpt9, SelectionModel, SslSocketSupport, ResultListener5, BitmapRecycler, FileProcessor {
   /**
    * Selects behavior only in apply: 2 returns the value, any other id closes it.
    */
   public final int id;
   public static final WorkerHelper HELPER_1 = new WorkerHelper(1);
   public static final WorkerHelper HELPER_2 = new WorkerHelper(2);
   public static final WorkerHelper HELPER_3 = new WorkerHelper(3);
   public static final WorkerHelper HELPER_4 = new WorkerHelper(4);
   public static final WorkerHelper HELPER_5 = new WorkerHelper(5);
   public static final WorkerHelper HELPER_6 = new WorkerHelper(6);
   public static final WorkerHelper HELPER_7 = new WorkerHelper(7);
   public static final WorkerHelper HELPER_8 = new WorkerHelper(8);
   public static final WorkerHelper HELPER_9 = new WorkerHelper(9);
   /**
    * Set by getInstance, under instanceLock, to a helper with id 10.
    */
   public static volatile WorkerHelper instance;
   public static final Object instanceLock;
   public static final WorkerHelper HELPER_11 = new WorkerHelper(11);
   public static final WorkerHelper HELPER_12 = new WorkerHelper(12);
   public static final WorkerHelper HELPER_13 = new WorkerHelper(13);
   public static final WorkerHelper HELPER_14 = new WorkerHelper(14);
   public static final WorkerHelper HELPER_15 = new WorkerHelper(15);
   public static final WorkerHelper HELPER_16 = new WorkerHelper(16);
   public static final WorkerHelper HELPER_17 = new WorkerHelper(17);
   public static final WorkerHelper HELPER_18 = new WorkerHelper(18);
   public static final WorkerHelper HELPER_19 = new WorkerHelper(19);
   public static final WorkerHelper HELPER_20 = new WorkerHelper(20);

   static {
      instanceLock = new Object();
   }

   public WorkerHelper(int id) {
      super();
      this.id = id;
   }

   /**
    * Takes instanceLock on every call, so the first caller creates the instance and all later
    * callers get that same object.
    */
   public static WorkerHelper getInstance() {
      WorkerHelper result;
      synchronized (instanceLock) {
         if (instance == null) {
            instance = new WorkerHelper(10);
         }

         result = instance;
      }

      return result;
   }

   // Builds a tag of "WM-" followed by at most 20 characters of the name.
   public static String logTag(String name) {
      int length = name.length();
      // Capacity 23 is the 3-character prefix plus the 20-character cap. A 25-character name keeps
      // its first 20 characters; a name of exactly 20 takes the substring branch with the same
      // result as appending it whole.
      StringBuilder builder = new StringBuilder(23);
      builder.append("WM-");
      if (length >= 20) {
         builder.append(name.substring(0, 20));
      } else {
         builder.append(name);
      }

      return builder.toString();
   }

   @Override
   public void onStart(Request request) {
      request.begin();
   }

   @Override
   public void clear(Bitmap bitmap) {
      // Recycles the bitmap at once instead of keeping it for reuse.
      bitmap.recycle();
   }

   /**
    * No-op; the event is ignored.
    */
   @Override
   public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
   }

   @Override
   public String getName2() {
      return "expected an Int value";
   }

   @Override
   public void onStatusChanged(int status) {
   }

   @Override
   public InputStream wrapInput(SourceStream stream) {
      // Returns the stream itself with no wrapping layer; wrapOutput does the same for output.
      return stream;
   }

   @Override
   public Object getDefaultValue() {
      // Each call creates a new PreferenceMap, so callers never share the default instance.
      return new PreferenceMap(true);
   }

   @Override
   public boolean isSupported(SSLSocket socket) {
      // Passes the socket's runtime class name, the package prefix string and false to
      // kotlin.text.COm7.throws_ and returns its answer.
      return kotlin.text.COm7.throws_(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
   }

   @Override
   public void onClear(Request request) {
   }

   @Override
   public Unit writeTo(Object preferences, OutputSink sink) throws IOException {
      // Each entry is converted by the runtime type of its value: Boolean, Float, Double, Integer,
      // Long, String, Set and byte[] each fill the matching ValueProto field, stored under the
      // key's name.
      Map map = ((PreferenceMap) preferences).asMap();
      MessageBuilder builder = PreferenceMapProto.newBuilder();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         PreferenceKey key = (PreferenceKey) entry.getKey();
         Object value = entry.getValue();
         String name = key.name;
         ValueProto proto;
         if (value instanceof Boolean) {
            MessageBuilder valueBuilder = ValueProto.newBuilder();
            boolean booleanValue = (Boolean) value;
            // Each direct write to a builder's instance is preceded by copyOnWrite; keep that
            // pairing when adding a type.
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setBoolean(booleanValue);
            proto = (ValueProto) valueBuilder.build();
         } else if (value instanceof Float) {
            MessageBuilder valueBuilder = ValueProto.newBuilder();
            float floatValue = ((Number) value).floatValue();
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setFloat(floatValue);
            proto = (ValueProto) valueBuilder.build();
         } else if (value instanceof Double) {
            MessageBuilder valueBuilder = ValueProto.newBuilder();
            double doubleValue = ((Number) value).doubleValue();
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setDouble(doubleValue);
            proto = (ValueProto) valueBuilder.build();
         } else if (value instanceof Integer) {
            MessageBuilder valueBuilder = ValueProto.newBuilder();
            int intValue = ((Number) value).intValue();
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setInteger(intValue);
            proto = (ValueProto) valueBuilder.build();
         } else if (value instanceof Long) {
            MessageBuilder valueBuilder = ValueProto.newBuilder();
            long longValue = ((Number) value).longValue();
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setLong(longValue);
            proto = (ValueProto) valueBuilder.build();
         } else if (value instanceof String) {
            MessageBuilder valueBuilder = ValueProto.newBuilder();
            String text = (String) value;
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setString(text);
            proto = (ValueProto) valueBuilder.build();
         } else if (value instanceof Set) {
            MessageBuilder valueBuilder = ValueProto.newBuilder();
            MessageBuilder setBuilder = StringSetProto.newBuilder();
            // Set elements are passed to addAllStrings without conversion.
            Set set = (Set) value;
            setBuilder.copyOnWrite();
            ((StringSetProto) setBuilder.instance).addAllStrings(set);
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setStringSet((StringSetProto) setBuilder.build());
            proto = (ValueProto) valueBuilder.build();
         } else {
            // Any other value type goes to ErrorUtil.fail with its class name, and the method
            // returns null before anything is written to sink.
            if (!(value instanceof byte[])) {
               ErrorUtil.fail("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
               return null;
            }

            MessageBuilder valueBuilder = ValueProto.newBuilder();
            byte[] bytes = (byte[]) value;
            // The whole array, from offset 0 to its length, is copied into a ByteBlock.
            ByteBlock block = ByteBlock.copyFrom(bytes, 0, bytes.length);
            valueBuilder.copyOnWrite();
            ((ValueProto) valueBuilder.instance).setBytes(block);
            proto = (ValueProto) valueBuilder.build();
         }

         builder.copyOnWrite();
         ((PreferenceMapProto) builder.instance).getMutablePreferences().put(name, proto);
      }

      ProtoMessage message = (PreferenceMapProto) builder.build();
      int size = message.computeSize(null);
      Logger logger = CodedSink.logger;
      // The output buffer is the message size capped at 4096 bytes: a 300-byte message gets a
      // 300-byte buffer, a 10,000-byte message gets 4096.
      int bufferSize = size > 4096 ? 4096 : size;
      CodedSink out = new CodedSink(sink, bufferSize);
      message.writeTo(out);
      // Bytes still held in the buffer are pushed to sink only when something is buffered.
      if (out.position > 0) {
         out.flush();
      }

      return Unit.INSTANCE;
   }

   @Override
   public Bitmap obtain(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   /**
    * Parses the proto, sets each entry on a mutable PreferenceMap by value case, then returns a
    * new PreferenceMap over a copy of the result.
    */
   @Override
   public Object readFrom(FileInputStream stream) {
      try {
         PreferenceMapProto proto;
         try {
            proto = PreferenceMapProto.parseFrom(stream);
         } catch (InvalidProtocolBufferException e) {
            // A malformed proto becomes a WrappedIOException with the parse error as its cause.
            throw new WrappedIOException("Unable to parse preferences proto.", e);
         }

         PreferenceMap preferences = new PreferenceMap(false);
         preferences.ensureMutable();
         Map map = proto.getPreferences();
         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            ValueProto value = (ValueProto) entry.getValue();
            ValueCase valueCase = value.getValueCase();
            // ValueCaseMapping.ORDINALS turns the enum ordinal into the case numbers below; a null
            // case is mapped to -1 first, so it never indexes the table.
            switch (valueCase == null ? -1 : ValueCaseMapping.ORDINALS[valueCase.ordinal()]) {
               case -1:
                  throw new WrappedIOException("Value case is null.", null);
               // Cases 1 to 8 restore the eight types that writeTo emits, each under a new
               // PreferenceKey built from the stored name.
               case 1:
                  preferences.set(new PreferenceKey(key), value.getBoolean());
                  continue;
               case 2:
                  preferences.set(new PreferenceKey(key), value.getFloat());
                  continue;
               case 3:
                  preferences.set(new PreferenceKey(key), value.getDouble());
                  continue;
               case 4:
                  preferences.set(new PreferenceKey(key), value.getInteger());
                  continue;
               case 5:
                  preferences.set(new PreferenceKey(key), value.getLong());
                  continue;
               case 6: {
                  PreferenceKey preferenceKey = new PreferenceKey(key);
                  String text = value.getString();
                  preferences.set(preferenceKey, text);
                  continue;
               }
               case 7: {
                  PreferenceKey preferenceKey = new PreferenceKey(key);
                  ProtoList strings = value.getStringSet().getStrings();
                  preferences.set(preferenceKey, CollectionsKt.g(strings));
                  continue;
               }
               case 8: {
                  PreferenceKey preferenceKey = new PreferenceKey(key);
                  ByteBlock block = value.getBytes();
                  int size = block.size();
                  byte[] bytes;
                  // An empty byte field reuses ProtoDefaults.EMPTY_BYTES rather than allocating a
                  // zero-length array.
                  if (size == 0) {
                     bytes = ProtoDefaults.EMPTY_BYTES;
                  } else {
                     bytes = new byte[size];
                     block.copyTo(bytes, size);
                  }

                  preferences.set(preferenceKey, bytes);
                  continue;
               }
               // Case 9 is rejected; any other number goes to MultiModeCallback.throwDefault and
               // the method returns null.
               case 9:
                  throw new WrappedIOException("Value not set.", null);
               default:
                  MultiModeCallback.throwDefault();
                  return null;
            }
         }

         Map values = preferences.asMap();
         // The result wraps a fresh LinkedHashMap copy, so it does not share its map with the
         // PreferenceMap filled above.
         LinkedHashMap copy = new LinkedHashMap<>(values);
         return new PreferenceMap(copy, true);
      } catch (Throwable thrown) {
         // Failures, checked ones included, are rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Bitmap peek(int width, int height) {
      // Always allocates a new ARGB_8888 bitmap; obtain does the same with the caller's config.
      return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
   }

   @Override
   public Map toMap(CameraTarget target) {
      // Ignores target and returns the shared Dispatcher.INSTANCE.
      return Dispatcher.INSTANCE;
   }

   @Override
   public boolean onOpenSubMenu(MenuModel menu) {
      return false;
   }

   @Override
   public void onCleared() {
   }

   @Override
   public void onItemRemoved(Item item) {
   }

   @Override
   public OutputStream wrapOutput(SinkStream stream) {
      return stream;
   }

   @Override
   public void onItemChanged(int position, Item item, ChangeInfo change) {
   }

   @Override
   public void onStopped() {
   }

   @Override
   public boolean process(Object data, File file, Options metadata) {
      // data must be a ByteBuffer or the cast throws ClassCastException; metadata is not used.
      ByteBuffer buffer = (ByteBuffer) data;

      try {
         BufferFiles.writeToFile(buffer, file);
      } catch (IOException e) {
         // A write failure is reported as false instead of being thrown.
         return false;
      }

      return true;
   }

   @Override
   public String getName() {
      return "identity";
   }

   @Override
   public LoaderHandle build(Callback4 callback) {
      // Ignores callback and returns the shared FileModelLoaderFactory.instance.
      return FileModelLoaderFactory.instance;
   }

   @Override
   public int peekLength() {
      return 1;
   }

   @Override
   public Object apply(Object value) {
      // Example: HELPER_2.apply(v) returns v cast to ResultValue, while HELPER_5.apply(c) or
      // getInstance().apply(c) closes c as a ClosableResource and returns Unit.INSTANCE.
      switch (this.id) {
         case 2:
            return (ResultValue) value;
         default:
            ((ClosableResource) value).close();
            return Unit.INSTANCE;
      }
   }

   /**
    * Loads className, requires it to extend BackgroundWorker and calls its (Context,
    * WorkerParameters) constructor.
    */
   public BackgroundWorker createWorker(Context context, String className, WorkerParameters parameters) {
      try {
         Class workerClass;
         try {
            // asSubclass throws ClassCastException for a class outside BackgroundWorker; like a
            // missing class, this reaches the catch, which calls getInstance and rethrows.
            workerClass = Class.forName(className).asSubclass(BackgroundWorker.class);
         } catch (Throwable e) {
            getInstance();
            throw e;
         }

         BackgroundWorker worker;
         try {
            Object created = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, parameters);
            worker = (BackgroundWorker) created;
         } catch (Throwable e) {
            getInstance();
            throw e;
         }

         // A worker whose used flag is already set is rejected, so each call must produce a fresh
         // instance.
         if (worker.used) {
            String message = "WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker ("
                    + className
                    + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
            throw new IllegalStateException(message);
         }

         return worker;
      } catch (Throwable thrown) {
         // Reflection failures, checked ones included, pass through unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public SocketAdapter2 createAdapter(SSLSocket socket) throws NoSuchMethodException {
      // Walks up from the socket's own class to the first class whose simple name is
      // OpenSSLSocketImpl; if the socket's class has that name, the loop does not run.
      Class socketClass = socket.getClass();
      Class current = socketClass;

      while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
         current = current.getSuperclass();
         // Reaching the top of the hierarchy without a match raises AssertionError naming the
         // socket class.
         if (current == null) {
            throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
         }
      }

      // Providers receives the matched ancestor class, not necessarily the socket's own class.
      return new Providers(current);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

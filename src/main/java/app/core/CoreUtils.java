/*
 * Static helpers for several unrelated jobs, plus abstract hooks that subclasses fill in. One
 * group keeps an application locales string in a small XML record file in app-private storage;
 * reads and writes of that file are serialized on storageLock. A second group works with
 * listenable futures: linkFuture attaches a source future to a FutureState, and getDoneOrThrow and
 * getUninterruptibly read results without being stopped by interrupts. The rest add constraint
 * entries to MappedBinding objects, look up statement columns, format durations and log lines,
 * pick camera ids, and resolve theme resources. invokeSafely calls the subclass's handleEvent and
 * turns every failure into a NullPointerException.
 */
package app.core;

import io.grpc.ConnectivityState;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Xml;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class CoreUtils {

   public static Method cachedMethod;
   public static boolean initialized;
   /**
    * Both saveAppLocales and readAppLocales hold this lock for their whole file access, so within
    * this process a read never overlaps a write or a delete of the record.
    */
   public static final Object storageLock = new Object();
   public static final Object monitorLock = new Object();


   public abstract boolean checkOrder(Rule rule, LazyThreadHolder expected, LazyThreadHolder update);

   public abstract void copyState(LazyThreadHolder target, LazyThreadHolder next);

   /**
    * A null value goes to ErrorThrower.failNullPointer with a fixed message; a non-null value
    * passes with no effect.
    */
   public static void checkProvidesNonNull(Object value) {
      if(value == null) {
         ErrorThrower.failNullPointer("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   /**
    * A non-empty string is written as the application_locales attribute of one locales element in
    * a standalone UTF-8 document. An empty string deletes the record file instead. A null string
    * fails on the equals call.
    */
   public static void saveAppLocales(Context context, String locales) {
      synchronized(storageLock) {
         if(!locales.equals("")) {
            FileOutputStream stream;
            try {
               // Mode 0 is Context.MODE_PRIVATE, which replaces any existing record rather than
               // appending to it.
               stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
            } catch (FileNotFoundException e) {
               // If the file cannot be opened, nothing is written and any earlier record stays on
               // disk.
               return;
            }

            XmlSerializer serializer = Xml.newSerializer();
            try {
               serializer.setOutput(stream, (String)null);
               serializer.startDocument("UTF-8", Boolean.TRUE);
               serializer.startTag((String)null, "locales");
               serializer.attribute((String)null, "application_locales", locales);
               serializer.endTag((String)null, "locales");
               serializer.endDocument();
            } catch (Exception e) {
               // A failed write leaves the record as it is
            } finally {
               // The stream is closed in finally, so it is released even when serialization throws
               // part way through.
               if(stream != null) {
                  try {
                     stream.close();
                  } catch (IOException e) {
                  }
               }
            }
            return;
         }

         // Removing the file makes a later readAppLocales find no record and return "".
         context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
      }
   }

   /**
    * A future that is already done is returned as it is. Otherwise a new ManagedFuture is built
    * over a fresh FutureState and fed from the input through linkFuture with propagateCancel
    * false, so no listener on the result's state acts back on the input.
    */
   public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
      // getClass() serves as a null check and throws NullPointerException for a null future.
      future.getClass();
      if(future.isDone()) {
         return future;
      } else {
         FutureState state = new FutureState();
         state.sync = new FutureSync();
         ManagedFuture result = new ManagedFuture(state);
         state.future = result;
         // The class is used as a label until linking succeeds; only then is it replaced by the
         // descriptive string.
         state.label = Helpers.class;

         try {
            DirectExecutor2 executor = DirectExecutor2.getInstance();
            linkFuture(false, future, state, executor);
            state.label = "nonCancellationPropagating[" + future + "]";
            return result;
         } catch (Exception e) {
            // A failure while linking completes the returned future exceptionally instead of
            // throwing to the caller.
            result.setException(e);
            return result;
         }
      }
   }

   /**
    * Runs block on a copy of the binding, so the original is not changed by it. The copy's
    * collected constraints are then wrapped in one concatenated structure and added to the
    * original's constraints as a single ConstraintLambda tagged with name. Any binding that is not
    * a MappedBinding is reported as an illegal state.
    */
   public static final void bindMapping(Binding binding, String name, Function1 block) {
      if(binding instanceof MappedBinding) {
         MappedBinding mapped = (MappedBinding)binding;
         Casts.checkFunctionArity(1, block);
         NetworkConstraintSet constraints = mapped.getConstraints();
         MappedBinding copy = mapped.copy();
         block.invoke(copy);
         Unit unit = Unit.INSTANCE;
         NetworkConstraintSet copyConstraints = copy.getConstraints();
         kotlinx.datetime.internal.format.ConcatenatedFormatStructure source = new kotlinx.datetime.internal.format.ConcatenatedFormatStructure(copyConstraints.constraints);
         constraints.addAll(new ConstraintLambda(name, source));
      } else {
         ErrorThrower.failIllegalStateMessage("impossible");
      }
   }

   public static void requireNonNullClass(Class type, Object value) {
      if(value == null) {
         String name = type.getCanonicalName();
         Checks.throwNotSet(name);
      }
   }

   /**
    * Each alternative runs on its own fresh copy, and its constraints become one structure in the
    * sources list, kept in argument order. block runs on yet another copy to form the primary
    * structure. For example, two alternatives give a sources list of size 2, and the original
    * gains a single AlternativesParsing entry holding the primary structure and both alternatives.
    */
   public static final void combineMappings(Binding binding, Function1[] alternatives, Function1 block) {
      if(binding instanceof MappedBinding) {
         MappedBinding mapped = (MappedBinding)binding;
         // The array is copied so that later changes to the caller's array cannot affect the loop.
         Function1[] blocks = (Function1[])Arrays.copyOf(alternatives, alternatives.length);
         Casts.checkFunctionArity(1, block);
         ArrayList sources = new ArrayList(blocks.length);

         for(Function1 alternative : blocks) {
            MappedBinding copy = mapped.copy();
            alternative.invoke(copy);
            NetworkConstraintSet copyConstraints = copy.getConstraints();
            kotlinx.datetime.internal.format.ConcatenatedFormatStructure source = new kotlinx.datetime.internal.format.ConcatenatedFormatStructure(copyConstraints.constraints);
            sources.add(source);
         }

         MappedBinding copy = mapped.copy();
         block.invoke(copy);
         NetworkConstraintSet copyConstraints = copy.getConstraints();
         kotlinx.datetime.internal.format.ConcatenatedFormatStructure source = new kotlinx.datetime.internal.format.ConcatenatedFormatStructure(copyConstraints.constraints);
         mapped.getConstraints().addAll(new AlternativesParsing(source, sources));
      } else {
         ErrorThrower.failIllegalStateMessage("impossible");
      }
   }

   /**
    * Runs the coroutine block through Log2.blockOn with the empty coroutine context.
    */
   public static Object runBlocking(Function2 block) {
      return Log2.blockOn(EmptyCoroutineContext.INSTANCE, block);
   }

   /**
    * Tries three matches in turn and returns the first index found. First comes the exact name,
    * then the name as escaped by Helpers.escapeIdentifier with backticks, and then, on API 25 and
    * below, a column name ending in a dot or backtick-qualified form of the name. It returns -1
    * when none of these matches.
    */
   public static final int getColumnIndexCompat(androidx.sqlite.SQLiteStatement statement, String name) {
      statement.getClass();
      int columnCount = statement.getColumnCount();
      int index = 0;

      while(true) {
         if(index >= columnCount) {
            index = -1;
            break;
         }
         if(name.equals(statement.getColumnName(index))) {
            break;
         }
         ++index;
      }

      if(index >= 0) {
         return index;
      }

      String quotedName = Helpers.escapeIdentifier("`", name, '`');
      int quotedCount = statement.getColumnCount();
      int quotedIndex = 0;

      while(true) {
         if(quotedIndex >= quotedCount) {
            quotedIndex = -1;
            break;
         }
         if(quotedName.equals(statement.getColumnName(quotedIndex))) {
            break;
         }
         ++quotedIndex;
      }

      if(quotedIndex >= 0) {
         return quotedIndex;
      }

      // On API 25 and below a column may be reported with a table prefix
      if(Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
         // An empty name skips this pass, so "." alone never counts as a suffix.
         int count = statement.getColumnCount();
         String dottedSuffix = ".".concat(name);
         String quotedSuffix = Helpers.escapeIdentifier(".", name, '`');

         for(int i = 0; i < count; ++i) {
            String columnName = statement.getColumnName(i);
            // The column must be at least two characters longer than the name. For name "id" and
            // suffix ".id", a column "t.id" (4 chars) passes, while ".id" (3 chars) fails because
            // nothing comes before the dot.
            if(columnName.length() >= name.length() + 2
                  && (columnName.endsWith(dottedSuffix) || columnName.charAt(0) == '`' && columnName.endsWith(quotedSuffix))) {
               return i;
            }
         }
      }

      return -1;
   }

   /**
    * The failure message is built before the check runs, including the future's toString. A future
    * that is not done is reported through CoreHelpers.checkState before any read is tried.
    */
   public static Object getDoneOrThrow(Future future) throws ExecutionException {
      boolean done = future.isDone();
      StringBuilder message = new StringBuilder("Future was expected to be done, ");
      message.append(future);
      CoreHelpers.checkState(message.toString(), done);
      return getUninterruptibly(future);
   }

   /**
    * Returns "" when the record file is missing or cannot be parsed. Otherwise it returns the
    * application_locales attribute of the first locales element. An empty result also deletes the
    * file, so an empty or broken record is removed.
    */
   public static String readAppLocales(Context context) {
      String locales;
      synchronized(storageLock) {
         locales = "";
         FileInputStream stream;
         try {
            stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
         } catch (FileNotFoundException e) {
            return "";
         }

         try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // The depth is read before any event, so it is 0. Because every end tag has a depth of
            // 1 or more, the loop runs until the locales element is found or the document ends.
            int depth = parser.getDepth();

            while(true) {
               int type = parser.next();
               if(type == XmlPullParser.END_DOCUMENT || type == XmlPullParser.END_TAG && parser.getDepth() <= depth) {
                  break;
               }
               // next() yields only start tags, end tags, text and end-of-document, so this test
               // matches a start tag named locales.
               if(type != XmlPullParser.END_TAG && type != XmlPullParser.TEXT && parser.getName().equals("locales")) {
                  locales = parser.getAttributeValue((String)null, "application_locales");
                  break;
               }
            }
         } catch (XmlPullParserException | IOException e) {
            // An unreadable record counts as empty
         } finally {
            if(stream != null) {
               try {
                  stream.close();
               } catch (IOException e) {
               }
            }
         }

         if(locales.isEmpty()) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
         }
      }

      return locales;
   }

   /**
    * Builds one FINE line from the queue tag, the message left-aligned in 22 columns, ": " and the
    * task name. For example, tag "Q1" with message "scheduled" gives "Q1 scheduled" followed by 13
    * spaces, then ": name". Messages longer than 22 characters are not cut.
    */
   public static final void logRequestLine(Logger logger, NamedQuantity task, TaskRunnerInfo queue, String message) {
      StringBuilder line = new StringBuilder(queue.tag);
      line.append(' ');
      line.append(String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)));
      line.append(": ");
      line.append(task.name);
      logger.fine(line.toString());
   }

   /**
    * Returns a rebuilt response whose builder info holds only the original body's content type and
    * content length in a new ContentInfo.
    */
   public static final HttpResponse cloneWithSource(HttpResponse response) {
      response.getClass();
      ResponseBuilder builder = response.newBuilder();
      ResponseBody body = response.body;
      builder.info = new ContentInfo(body.contentType(), body.contentLength());
      return builder.build();
   }

   public static String formatWithWidth(int width, String text) {
      return StringUtils.padLeft(width, text);
   }

   /**
    * The cast means any binding that is not a MappedBinding fails with ClassCastException. The
    * character is added as a one-character CharAppender entry on the binding's constraints.
    */
   public static final void appendChar(Binding binding, char c) {
      binding.getClass();
      String text = String.valueOf(c);
      MappedBinding mapped = (MappedBinding)binding;
      text.getClass();
      NetworkConstraintSet constraints = mapped.getConstraints();
      CharAppender appender = new CharAppender(text);
      constraints.addAll(appender);
   }

   public static final EnumLookup enumValues(Enum[] values) {
      values.getClass();
      return new EnumLookup(values);
   }

   /**
    * Picks seconds, milliseconds or microseconds by magnitude and rounds half away from zero. The
    * cut-offs sit at 999,500 so that values rounding to 1000 move up a unit: 999,499 ns gives 999
    * µs, while 999,500 ns gives (999,500+500,000)/1,000,000 = 1 ms. Negative inputs subtract the
    * half instead: -1,499 ns gives (-1,999)/1000 = -1 µs. Zero takes the negative µs branch and
    * gives 0.
    */
   public static final String formatDuration(long nanos) {
      String value;
      if(nanos <= -999500000L) {
         value = StringUtils.appendUnit(new StringBuilder(), (nanos - 500000000L) / 1000000000L, " s ");
      } else if(nanos <= -999500L) {
         value = StringUtils.appendUnit(new StringBuilder(), (nanos - 500000L) / 1000000L, " ms");
      } else if(nanos <= 0L) {
         value = StringUtils.appendUnit(new StringBuilder(), (nanos - 500L) / 1000L, " µs");
      } else if(nanos < 999500L) {
         value = StringUtils.appendUnit(new StringBuilder(), (nanos + 500L) / 1000L, " µs");
      } else if(nanos < 999500000L) {
         value = StringUtils.appendUnit(new StringBuilder(), (nanos + 500000L) / 1000000L, " ms");
      } else {
         // " s " carries a trailing space so all three units have the same width.
         value = StringUtils.appendUnit(new StringBuilder(), (nanos + 500000000L) / 1000000000L, " s ");
      }

      // The result is right-aligned in 6 characters, and longer values are kept whole.
      return String.format("%6s", Arrays.copyOf(new Object[]{value}, 1));
   }

   /**
    * Registers a FutureRunnable on the source future, with the caller's executor, that reports to
    * state through a TaggedDelegate. When propagateCancel is true, it also adds a CloseTask for
    * the source to state's listeners, run on the direct executor.
    */
   public static void linkFuture(boolean propagateCancel, ListenableFuture future, FutureState state, DirectExecutor2 executor) {
      future.getClass();
      state.getClass();
      executor.getClass();
      TaggedDelegate delegate = new TaggedDelegate(14, state);
      FutureRunnable runnable = new FutureRunnable(future, 0, delegate);
      future.addListener(runnable, executor);
      if(propagateCancel) {
         CloseTask task = new CloseTask(13, future);
         DirectExecutor2 direct = DirectExecutor2.getInstance();
         state.addListener(task, direct);
      }
   }

   /**
    * Every null maps to the shared ImmediateFuture.NULL, while each non-null value gets a new
    * ImmediateFuture.
    */
   public static ImmediateFuture wrapNullable(Object value) {
      ImmediateFuture future;
      if(value == null) {
         future = ImmediateFuture.NULL;
      } else {
         future = new ImmediateFuture(0, value);
      }

      return future;
   }

   /**
    * The forwarder is returned so the caller keeps a handle to the registered listener.
    */
   public static ListenerForwarder addListenerTo(ListenableFuture future, Listener listener, Executor executor) {
      ListenerForwarder forwarder = new ListenerForwarder(listener, future);
      future.addListener(forwarder, executor);
      return forwarder;
   }

   /**
    * For facing 1 it reads LENS_FACING of camera "0" and returns "1" only when that value is also
    * 1. For facing 0 it reads camera "1" and returns "0" when its value is 0. Null, other facings
    * and non-matching lenses give null, and a CameraLookupException is passed to Log2 and also
    * gives null.
    */
   public static String cameraIdForFacing(CameraSource source, Integer facing) {
      if(facing != null) {
         try {
            int value = facing.intValue();
            if(value == 1) {
               CameraIdsKt.validateCameraId("0");
               CameraDevice2 camera = CameraSource.getCamera("0", source);
               CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
               key.getClass();
               Integer lensFacing = (Integer)((CameraCharacteristicsReader)camera).getCharacteristic(key);
               if(lensFacing != null && lensFacing.intValue() == 1) {
                  return "1";
               }
            } else if(value == 0) {
               CameraIdsKt.validateCameraId("1");
               CameraDevice2 camera = CameraSource.getCamera("1", source);
               CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
               key.getClass();
               Integer lensFacing = (Integer)((CameraCharacteristicsReader)camera).getCharacteristic(key);
               if(lensFacing != null && lensFacing.intValue() == 0) {
                  return "0";
               }
            }
         } catch (CameraLookupException e) {
            Log2.onCameraLookupFailed();
            return null;
         }
      }

      return null;
   }

   /**
    * Reads a single attribute from the platform Animation_Activity style and returns -1 when it
    * has no resource id. The TypedArray is recycled right after the read, as the Android API
    * requires.
    */
   public static int resolveResourceId(Context context, int attr) {
      int[] attrs = new int[]{attr};
      TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, attrs);
      int resourceId = array.getResourceId(0, -1);
      array.recycle();
      return resourceId;
   }

   /**
    * Calls get again after each interrupt, recording that one happened. The thread's interrupt
    * flag is restored before the method returns a result or rethrows a failure such as
    * ExecutionException or CancellationException, so an interrupt is delayed, not lost.
    */
   public static Object getUninterruptibly(Future future) throws ExecutionException {
      boolean interrupted = false;

      while(true) {
         Object result;
         try {
            result = future.get();
         } catch (InterruptedException e) {
            interrupted = true;
            continue;
         } catch (Throwable e) {
            if(interrupted) {
               Thread.currentThread().interrupt();
            }

            throw e;
         }

         if(interrupted) {
            Thread.currentThread().interrupt();
         }

         return result;
      }
   }

   /**
    * A NullPointerException from handleEvent passes through unchanged. Any other Throwable is
    * logged, formatted and rethrown as a NullPointerException that carries it as the cause, so
    * this method only ever throws NullPointerException.
    */
   public void invokeSafely(io.reactivex.Observer observer) {
      try {
         this.handleEvent(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         Log2.logError(e);
         ArrayFormatter.formatException(e);
         NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
         wrapped.initCause(e);
         throw wrapped;
      }
   }

   public abstract CoreHelpers createHandler(HandlerConfig config);

   public abstract boolean canBind(Rule rule, ExecutorNode expected, ExecutorNode update);

   public abstract ScheduledExecutorService getScheduler();

   public abstract SerialExecutor3 getCallbacks();

   public abstract boolean equalsTo(Rule rule, Object expected, Object update);

   public abstract io.grpc.ChannelLogger getSession();

   /**
    * Subclass hook that invokeSafely calls and guards.
    */
   public abstract void handleEvent(io.reactivex.Observer observer);

   public abstract void dispatchInput(ConnectivityState state, RequestFactory factory);

   public abstract void onThreadBound(LazyThreadHolder holder, Thread thread);

   public abstract void release();
}

/*
 * Static helpers for building strings, mixing hashes, scaling values, creating scoped providers
 * and surface configuration lists, timing trace sections and closing resources. The methods share
 * no state and do not depend on each other. The class is abstract, so it is reached through its
 * static members.
 */
package app.core;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;

import androidx.camera.core.impl.SurfaceConfig.ConfigSize;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;
import com.google.protobuf.CodedOutputStream;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Helpers implements ResultSink {
    /**
     * Stores the finished builder in the list and returns a fresh, empty ConfigBuilder, so callers
     * can chain one builder after another.
     */
    public static ConfigBuilder addAndCreate(ArrayList list, ConfigBuilder builder) {
        list.add(builder);
        return new ConfigBuilder();
    }

    /**
     * Both provider helpers wrap their provider with SingleCheckProvider.of and return the result
     * as a ScopedMarker.
     */
    public static ScopedMarker scopedProvider(RepositoryFactory repositoryFactory, TokenRegistry sharedPreferencesStore, int id) {
        return SingleCheckProvider.of(new FactoryProvider(id, 0, repositoryFactory, sharedPreferencesStore));
    }

    public static ScopedMarker scopedComponentProvider(ApiComponent apiComponent, int id) {
        return SingleCheckProvider.of(new ComponentProvider(apiComponent, id));
    }

    /**
     * Joins prefix, first, middle and second in that order; for example ("size ", 3, 4, "x") gives
     * "size 3x4".
     */
    public static String concatIntsAround(String prefix, int first, int second, String middle) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(first);
        stringBuilder.append(middle);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public static int computeSizePlus(int value, int first, int second, int third) {
        // Adds the three other values to CodedOutputStream.l(value); int overflow wraps.
        return CodedOutputStream.l(value) + first + second + third;
    }

    public static float scaleOffset(float value, float start, float scale, float offset) {
        // Maps value linearly: subtract start, multiply by scale, add offset; for example value 5,
        // start 2, scale 3, offset 1 gives (5-2)*3+1 = 10.
        return (value - start) * scale + offset;
    }

    public static int mixIntHash(int value, int add, int multiplier) {
        // Integer.hashCode returns the value itself, so (7, 31, 31) yields (7+31)*31 = 1178.
        return (Integer.hashCode(value) + add) * multiplier;
    }

    public static String concatBuilt(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns its whole contents,
     * not just the three parts.
     */
    public static String appendThree(StringBuilder stringBuilder, String first, String second, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }

    public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder;
    }

    /**
     * As with appendThree, the returned string includes anything already in the builder.
     */
    public static String appendChar(StringBuilder stringBuilder, String text, char ch) {
        stringBuilder.append(text);
        stringBuilder.append(ch);
        return stringBuilder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Unlike the string-returning variants, this one only mutates the builder and returns nothing.
     */
    public static void appendFour(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
    }

    public static int mixLongHash(long value, int add, int multiplier) {
        // Long.hashCode XORs the high and low 32 bits, so 5 hashes to 5 and (5, 1, 31) gives
        // (5+1)*31 = 186.
        return (Long.hashCode(value) + add) * multiplier;
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Ends the current trace section and returns the nanoseconds elapsed since {@code startNanos}. */
    public static long endTraceElapsed(long startNanos) {
        Trace.endSection();
        // startNanos must come from SystemClock.elapsedRealtimeNanos for the difference to mean
        // elapsed time, since other clocks have a different origin.
        return SystemClock.elapsedRealtimeNanos() - startNanos;
    }

    public static String appendIntAndString(int value, String text, StringBuilder stringBuilder) {
        stringBuilder.append(value);
        stringBuilder.append(text);
        return stringBuilder.toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        StringBuilder stringBuilder = new StringBuilder(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
        return stringBuilder.toString();
    }

    public static String concatBuilder(String prefix, StringBuilder stringBuilder) {
        // The cast selects append(Object), which appends the builder's current text through
        // toString.
        return new StringBuilder(prefix).append((Object) stringBuilder).toString();
    }

    /** Closes or releases the given resource; executors are shut down and awaited. */
    public static void closeResource(Object obj) {
        // Types are checked in order, so an object that is both AutoCloseable and an
        // ExecutorService is closed rather than shut down; any type not listed goes to
        // Checks.throwIllegalArgument.
        try {
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else if (obj instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) obj;
                // The common pool is skipped because the whole process shares it.
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day steps until termination. The first interrupt switches
                        // to shutdownNow and later ones are swallowed. Once the loop ends, the
                        // thread's interrupt flag is set again so callers still see it.
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
            } else if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                Checks.throwIllegalArgument();
            }
        } catch (Throwable th) {
            // Checked exceptions from close are rethrown unchanged without being declared, using
            // the same generic trick as rethrowUnchecked below.
            throw rethrowUnchecked(th);
        }
    }

    public static void finishMetric(Timer timer, NetworkRequestMetricBuilder networkRequestMetricBuilder, NetworkRequestMetricBuilder networkRequestMetricBuilder2) {
        // Passes the value from timer.else_ to goto_ on the first builder, then hands the second
        // builder to NetworkRequestMetricBuilderUtil.default_.
        networkRequestMetricBuilder.goto_(timer.else_());
        NetworkRequestMetricBuilderUtil.default_(networkRequestMetricBuilder2);
    }

    public static String concatAround(String prefix, androidx.fragment.app.Fragment configSource, String suffix) {
        // The fragment is appended through String.valueOf, so a null fragment appears as the text
        // null.
        return new StringBuilder(prefix).append(configSource).append(suffix).toString();
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String concatWithChar(String first, String second, char ch) {
        return new StringBuilder(first).append(second).append(ch).toString();
    }

    public static void writeText(String text, Buffer2 buffer) {
        buffer.write(new TextChunk(text));
    }

    public static void addSurfaceConfig(ConfigBuilder builder, SurfaceConfig surfaceConfig, ImageFormat imageFormat, ConfigSize qualityLevel, Option option) {
        // The builder gains two entries in this order: the given surface config, then the one
        // MediaSourceHelper.build makes from the format, size and option.
        builder.add(surfaceConfig);
        builder.add(MediaSourceHelper.build(imageFormat, qualityLevel, option));
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

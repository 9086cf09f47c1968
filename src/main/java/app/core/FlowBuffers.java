package app.core;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import java.util.Collection;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.CollectionToArray;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Helpers merged from kotlinx's shared-flow buffer, Kotlin's collection-to-array bridge and
 * androidx.core's bundle builder, written from their callers.
 */
public final class FlowBuffers {
    /** The value of an empty shared-flow buffer slot. */
    public static final Object NO_VALUE = SharedFlowKt.NO_VALUE;

    private FlowBuffers() {
    }

    /** The buffer is a ring whose length is a power of two, indexed as its callers read it. */
    public static void setBufferAt(Object[] buffer, long index, Object value) {
        buffer[((int) index) & (buffer.length - 1)] = value;
    }

    /** A shared flow with another context, capacity or overflow policy. */
    public static Flow fuse(SharedFlow flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        return SharedFlowKt.fuseSharedFlow(flow, context, capacity, overflow);
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Object[] copyToTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    public static Object[] copyToArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }
}

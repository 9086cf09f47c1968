package app.core;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.datastore.DataStoreFile;
import com.bumptech.glide.util.Preconditions;
import java.io.File;
import java.io.InputStream;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

/**
 * Helpers merged from several libraries (Glide's Preconditions, androidx.core's TypefaceCompatUtil,
 * datastore's file naming, kotlinx's flow and inline descriptors), written from their callers.
 */
public final class EmptyResults {
    /** The empty array of continuations a freed flow slot hands back: nothing to resume. */
    public static final Continuation2[] EMPTY_ARRAY = new Continuation2[0];

    private EmptyResults() {
    }

    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** The file of a datastore named {@code fileName}, under the app's files folder. */
    public static File resolveFile(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }

    public static File create(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }

    public static File createTempFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    public static boolean writeResourceToFile(File file, Resources resources, int id) {
        return TypefaceCompatUtil.copyToFile(file, resources, id);
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        return TypefaceCompatUtil.copyToFile(file, stream);
    }

    public static Flow distinctUntilChanged(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    /** The descriptor of an unsigned inline class, on its signed primitive's serializer. */
    public static SerialDescriptor createInline(String name, KSerializer primitive) {
        return InlineClassDescriptorKt.InlinePrimitiveDescriptor(name, primitive);
    }

    public static SerialDescriptor createDescriptor(String name, KSerializer primitive) {
        return InlineClassDescriptorKt.InlinePrimitiveDescriptor(name, primitive);
    }

    public static SerialDescriptor createPrimitiveDescriptor(String name, KSerializer primitive) {
        return InlineClassDescriptorKt.InlinePrimitiveDescriptor(name, primitive);
    }
}

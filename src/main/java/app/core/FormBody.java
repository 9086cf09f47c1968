/*
 * Builds a form-encoded request body from parallel name and value lists, copied into immutable
 * lists at construction. Counting and writing share one writeTo routine. In counting mode it
 * writes into a throwaway Buffer and returns that buffer's size. Otherwise it appends to the
 * sink's buffer and returns 0.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal._UtilJvmKt;
import okio.Buffer;
import okio.BufferedSink;

public final class FormBody extends RequestBody {
    public static final MediaType CONTENT_TYPE;
    public final List names;
    public final List values;

    static {
        MediaType.Companion regex = MediaType.Companion;
        CONTENT_TYPE = MediaType.Companion.get("application/x-www-form-urlencoded");
    }

    public FormBody(ArrayList arrayList, ArrayList arrayList2) {
        this.names = _UtilJvmKt.toImmutableList(arrayList);
        this.values = _UtilJvmKt.toImmutableList(arrayList2);
    }

    @Override
    public final long contentLength() {
        // The length comes from encoding the whole form once into a scratch buffer, so it matches
        // the bytes the real write emits.
        return writeTo(null, true);
    }

    @Override
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        writeTo(bufferedSink, false);
    }

    // Writes the encoded form, or only counts its bytes when countOnly is set.
    public final long writeTo(BufferedSink bufferedSink, boolean z) {
        Buffer buffer;
        if (z) {
            buffer = new Buffer();
        } else {
            bufferedSink.getClass();
            buffer = bufferedSink.getBuffer();
        }
        List list = this.names;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // Pairs are joined by byte 38 ('&') and each name is separated from its value by
                // byte 61 ('='); names [a, b] with values [1, 2] give a=1&b=2, which is 7 bytes.
                // Names and values are written exactly as stored.
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) list.get(i));
            buffer.writeByte(61);
            // values is read at each name's position, so it needs at least as many entries as
            // names.
            buffer.writeUtf8((String) this.values.get(i));
        }
        if (z) {
            long j = buffer.size();
            buffer.clear();
            return j;
        }
        return 0L;
    }
}

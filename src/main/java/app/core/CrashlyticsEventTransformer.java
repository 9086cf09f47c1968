/*
 * Bundles data encoders for Google transport with small static helpers. The kind field, fixed at
 * construction, picks apply's branch. Kind 4 turns a Crashlytics report into UTF-8 JSON bytes, and
 * every other kind turns a session event into UTF-8 bytes. The static helpers throw exceptions
 * with concatenated messages, read one side of an Insets, name a color space or set a bitmap
 * decode color space. accept and run are no-ops.
 */
package app.core;

import io.reactivex.functions.Consumer;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Insets;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CrashlyticsEventTransformer implements Transformer, Consumer, Task4 {
    /**
     * Selects apply's branch: 4 means crash-report serialization, any other value means
     * session-event encoding.
     */
    public final int kind;

    /**
     * Sets kind to 29, which falls to apply's default branch, so instances built this way encode
     * session events.
     */
    public CrashlyticsEventTransformer(EventGDTLogger eventGDTLogger) {
        this.kind = 29;
    }

    public static ColorSpace.Named displayP3ColorSpace() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    /**
     * Message is str, then obj, then obj2; for example str "bad: ", obj 3 and obj2 "x" give "bad:
     * 3x".
     */
    public static void throwIllegalArgumentJoined(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static int topInset(Insets insets) {
        return insets.top;
    }

    /**
     * Message is str followed by obj, and th becomes the exception's cause.
     */
    public static void throwSecurity(String str, Object obj, Throwable th) {
        throw new SecurityException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static int leftInset(Insets insets) {
        return insets.left;
    }

    public static ColorSpace.Named srgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    /**
     * Bitmaps decoded with these options are requested in the given color space.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void throwIllegalArgumentConcat(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentMessage(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static int rightInset(Insets insets) {
        return insets.right;
    }

    public static int bottomInset(Insets insets) {
        return insets.bottom;
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public Object apply(Object obj) {
        // Input must match kind, a CrashlyticsReport for 4 and a SessionEvent otherwise; any other
        // type fails the cast with ClassCastException.
        switch (this.kind) {
            case 4:
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                DataTransportCrashlyticsReportSender.default_.getClass();
                // The shared JSON transform renders the report as text, which is returned as UTF-8
                // bytes.
                return CrashlyticsReportJsonTransform.else_.abstract_(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            default:
                SessionEvent sessionEvent = (SessionEvent) obj;
                int i = EventGDTLogger.abstract_;
                SessionEvents.else_.getClass();
                // The shared encoder turns the event into a string; the getClass calls around it
                // only force null checks, so a null string or byte array throws
                // NullPointerException.
                String abstract_ = SessionEvents.abstract_.abstract_(sessionEvent);
                abstract_.getClass();
                sessionEvent.else_.name();
                byte[] bytes = abstract_.getBytes(Charsets.UTF_8);
                bytes.getClass();
                return bytes;
        }
    }

    @Override
    public void accept(Object obj) {
        // The cast still throws ClassCastException for input that is not a Throwable.
        Throwable th = (Throwable) obj;
    }

    @Override
    public void run() {
    }

    /**
     * Kind is stored as given; 4 selects report serialization and any other value selects
     * session-event encoding.
     */
    public CrashlyticsEventTransformer(int i) {
        this.kind = i;
    }
}

/*
 * Gathers static helpers that build an exception message by string concatenation and throw it, so
 * callers can fail in one call. Every static helper except getRgbaF16Config throws. The class also
 * serves as a Deferred handler, an arch Function and a Tasks Continuation. The handler ignores its
 * provider, the function maps any input to one fixed value, and the continuation deletes a
 * finished task's Crashlytics report file and reports whether the task succeeded.
 */
package app.core;

import androidx.arch.core.util.Function;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.io.FileNotFoundException;

public final class Checks implements Deferred.DeferredHandler, Function, Continuation {
    /**
     * The argument is ignored; instances hold no state, so this and the no-argument constructor
     * build equivalent objects.
     */
    public Checks(Object value) {
    }

    /**
     * Example: throwNotSet("token") throws IllegalStateException with the message "token must be
     * set".
     */
    public static void throwNotSet(Object value) {
        throw new IllegalStateException(value + " must be set");
    }

    /**
     * The message comes first and the value is appended, so (5, "Bad index ") gives "Bad index 5".
     */
    public static void throwIllegalStateInt(int value, String message) {
        throw new IllegalStateException(message + value);
    }

    /**
     * Returns the half-float RGBA bitmap configuration constant; it is the only static helper here
     * that returns instead of throwing.
     */
    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static void throwIllegalStateWithMessage(Object value, String message) {
        throw new IllegalStateException((message + value).toString());
    }

    /**
     * Starting from an empty string makes all three values join as text with no separators, and
     * cause is kept as the exception's cause.
     */
    public static void throwWithCause(Object first, Object second, Object third, Throwable cause) {
        throw new IllegalStateException("" + first + second + third, cause);
    }

    /**
     * Example: (2, src) yields "Source subfield 2 is present but null: " followed by src's string
     * form.
     */
    public static void throwNullSubfield(int index, Object source) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + source);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalStateIndexed(int value, String message) {
        throw new IllegalStateException((message + value).toString());
    }

    public static void throwIllegalArgumentWithMessage(Object value, String message) {
        throw new IllegalArgumentException((message + value).toString());
    }

    /**
     * Ignores the provider, so a deferred dependency becoming available triggers nothing here.
     */
    @Override
    public void handle(Provider provider) {
    }

    /**
     * Maps every input, including null, to the same CameraCaptureHolder.DEFAULT value.
     */
    @Override
    public Object apply(Object value) {
        return CameraCaptureHolder.DEFAULT;
    }

    /**
     * Declares the checked FileNotFoundException, so callers must catch or propagate it.
     */
    public static void throwFileNotFound(Object value, String message) throws FileNotFoundException {
        throw new FileNotFoundException(message + value);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Has no throws clause, so DependencyException is unchecked here; the message, first and
     * second are joined in that order.
     */
    public static void throwDependency(Object first, Object second, String message) {
        throw new DependencyException(message + first + second);
    }

    public static void throwIllegalArgumentCause(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }

    /**
     * Calls toString directly, so a null value produces a NullPointerException instead of the
     * IllegalStateException.
     */
    public static void throwIllegalStateFrom(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void throwIllegalStateMessage(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalStateMulti(String message, Object first, Object second, Object third) {
        throw new IllegalStateException(message + first + second + third);
    }

    public static void throwIllegalStateConcat(Object first, Object second, String message) {
        throw new IllegalStateException((message + first + second).toString());
    }

    public static void throwIllegalArgumentMulti(String message, int value, Object detail) {
        throw new IllegalArgumentException(message + value + detail);
    }

    /**
     * Delegates with the arguments reordered, so the resulting message reads message, then value,
     * then suffix.
     */
    public static void throwIllegalStateWithMessage(Object value, String suffix, String message) {
        throwIllegalStateConcat(value, suffix, message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * illegalState, failIllegalStateMessage and fail each forward their message unchanged to
     * throwIllegalState.
     */
    public static void illegalState(String message) {
        throwIllegalState(message);
    }

    public static void failIllegalStateMessage(String message) {
        throwIllegalState(message);
    }

    public static void fail(String message) {
        throwIllegalState(message);
    }

    /**
     * Example: failOnNull(list, "Null interceptor: ") throws "Null interceptor: [a, null]".
     */
    public static void failOnNull(Object list, String message) {
        throw new IllegalStateException(message + list);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public Object then(Task task) {
        boolean z;
        // A successful task's result is cast to a Crashlytics report and its file is deleted. The
        // returned flag reflects only task success, not whether the delete worked.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) task.getResult();
            File reportFile = crashlyticsReportWithSessionId.getReportFile();
            if (reportFile.delete()) {
                reportFile.getPath();
            } else {
                reportFile.getPath();
            }
            z = true;
        } else {
            // The failure's exception is read but not rethrown, so a failed task yields false
            // rather than propagating the error.
            task.getException();
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public Checks() {
    }
}

/*
 * Groups small throw helpers with one callback whose behaviour depends on the mode given at
 * construction, so a single class can serve as mapper, consumer and predicate. The static helpers
 * build a message and throw. The sneakyThrow ones let IOException and GeneralSecurityException
 * escape without a throws clause. accept only casts its value and reads from it, keeping nothing.
 * apply turns campaign data into values or lists, and test either inverts a Boolean or checks an
 * installation result.
 */
package app.core;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.text.TextUtils;

import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MultiModeCallback implements ValueMapper, Consumer, ValueCondition {
  public final int mode;

  public MultiModeCallback(int mode) {
    this.mode = mode;
  }

  public static CaptureRequest.Key controlEnableZslKey() {
    return CaptureRequest.CONTROL_ENABLE_ZSL;
  }

  public static void throwRuntime(Throwable error) {
    throw new RuntimeException(error);
  }

  // The message is format applied to args in the default locale.
  public static void throwFormattedIllegalArgument(String format, Object[] args) {
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  public static void throwIllegalArgumentWithSuffix(String prefix, int suffix, Object value) {
    // suffix is appended as one character, so prefix "x=(" with value 5 and suffix 41 gives
    // "x=(5)".
    String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
    throw new IllegalArgumentException(message);
  }

  public static void throwUnsupported() {
    throw new UnsupportedOperationException();
  }

  public static Bitmap.Config hardwareBitmapConfig() {
    return Bitmap.Config.HARDWARE;
  }

  public static void throwIllegalStateFrom(StringBuilder builder, Object value) {
    builder.append(value);
    String message = builder.toString();
    throw new IllegalStateException(message);
  }

  public static void throwIoWithCode(int code, String prefix) {
    String message = new StringBuilder(prefix).append(code).toString();
    // sneakyThrow lets the checked IOException leave a method that declares no exception.
    throw sneakyThrow(new IOException(message));
  }

  public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
    builder.append(index);
    String message = builder.toString();
    // The index is appended to the caller's own builder, so that builder keeps the text
    // afterwards.
    throw new IndexOutOfBoundsException(message);
  }

  public static void throwIo(Object value, String prefix) throws IOException {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IOException(message);
  }

  public static void throwIllegalArgument(int value, String prefix) {
    String message = new StringBuilder(prefix).append(value).toString();
    throw new IllegalArgumentException(message);
  }

  public static void throwIllegalStateFor(Object value, String prefix) {
    throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
  }

  public static void throwGeneralSecurity(Object value, String prefix) {
    throw sneakyThrow(new GeneralSecurityException(new StringBuilder(prefix).append(value).toString()));
  }

  public static void throwCoded() {
    throw new CodedException(0);
  }

  @Override
  public void accept(Object value) {
    switch (this.mode) {
      case 9:
        String s = (String) value;
        break;
      case 10:
        Boolean b = (Boolean) value;
        break;
      case 13:
        FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) value;
        Locale locale = Locale.US;
        response.e().size();
        break;
      case 14:
        Throwable error = (Throwable) value;
        error.getMessage();
        break;
      case 15:
        error = (Throwable) value;
        error.getMessage();
        break;
      case 17:
        error = (Throwable) value;
        error.getMessage();
        break;
      case 19:
        response = (FetchEligibleCampaignsResponse) value;
        break;
      case 20:
        error = (Throwable) value;
        error.getMessage();
        break;
      // Any mode not listed, such as 0, expects a Throwable; a value of another type throws
      // ClassCastException.
      default:
        error = (Throwable) value;
        error.getMessage();
        break;
    }
  }

  @Override
  public Object apply(Object value) {
    // Modes 6 to 8 map campaign data. Every other mode casts its value to Throwable and returns
    // the shared CompletionCallback2 instance whatever the error is.
    switch (this.mode) {
      case 6:
        CampaignImpressionList list = (CampaignImpressionList) value;
        return list.d();
      case 7:
        List source = (List) value;
        // A null list throws NullPointerException with the message "source is null" before any
        // ListSource is built.
        ObjectHelper.requireNonNull(source, "source is null");
        return new ListSource(source);
      case 8:
        CampaignImpression impression = (CampaignImpression) value;
        return impression.c();
      default:
        Throwable error = (Throwable) value;
        return CompletionCallback2.instance;
    }
  }

  @Override
  public boolean test(Object value) {
    int mode = this.mode;
    boolean result = true;
    boolean flag;
    // Mode 11 and every unlisted mode pass only when the Boolean is false, because the flag is
    // inverted on return.
    switch (mode) {
      case 11:
        flag = ((Boolean) value).booleanValue();
        break;
      // Mode 12 fails when either string read from the installation result is null or empty, and
      // passes otherwise.
      case 12:
        flag = TextUtils.isEmpty(((InstallationIdResult) value).else_())
            || TextUtils.isEmpty(((InstallationIdResult) value).abstract_().else_());
        return flag ? false : result;
      default:
        flag = ((Boolean) value).booleanValue();
        break;
    }
    return !flag;
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

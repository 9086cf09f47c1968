/*
 * Reads the device's identity when it is constructed: the secure Android ID, a six-character hex
 * hash of that ID, and a display name made of manufacturer and model. Any failure, checked or not,
 * is rethrown unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DeviceInfo {
    public final String androidId;
    public final String deviceName;
    public final String hashedId;

    public DeviceInfo(final Context context) {
        try {
            context.getClass();
            // If Settings.Secure returns null here, the getClass() check below throws before any
            // hashing starts.
            this.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            final String s = this.androidId;
            s.getClass();
            final byte[] bytes = s.getBytes(Charsets.UTF_8);
            bytes.getClass();
            final byte[] digest = instance.digest(bytes);
            // The MD5 digest is read as a positive BigInteger and printed in hex. It is then
            // left-padded with zeros to 32 digits so that leading zero bytes survive, and cut to
            // its first 6 characters. For example, a digest whose first byte is 0x00 prints as
            // only 30 digits, and the padding restores the two zeros before the cut.
            this.hashedId = StringsKt.padStart(new BigInteger(1, digest).toString(16), 32, '0').substring(0, 6);
            // For example, manufacturer X and model Y give "X Y".
            this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

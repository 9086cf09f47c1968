/*
 * Static bridges to Android framework calls; most forward their arguments to a single platform
 * method. Three carry their own logic. getSigningCertificateHashes hashes each signing certificate
 * of a package into hex text. buildNetworkRequest assembles a NetworkRequest from requested
 * capabilities and transports, stripping default capabilities that were not asked for.
 * writeFirstZipEntry copies the first archive entry into an EncryptedFileOutputStream and closes
 * both streams. Failures in the first and last reach callers through rethrow, and the class keeps
 * no state.
 */
package app.core;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.icu.text.DecimalFormatSymbols;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class AndroidApiHelper {
    public static void getJobNetwork(JobParameters jobParams) {
        jobParams.getNetwork();
    }

    public static boolean hasCapability(NetworkRequest networkRequest, int networkCapability) {
        return networkRequest.hasCapability(networkCapability);
    }

    /**
     * Semantic action 0 is Notification.Action.SEMANTIC_ACTION_NONE, so this clears any semantic
     * action set earlier on the builder.
     */
    public static void resetSemanticAction(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }

    /**
     * Posts r under the token "retry_token", so pending runnables posted here can be cancelled
     * together by passing the same token object to removeCallbacksAndMessages. Returns false when
     * the message could not be queued, for example when the looper is quitting.
     */
    public static boolean postDelayedWithToken(Handler handler, DelayedRunnable r, long delayMs) {
        return handler.postDelayed(r, "retry_token", delayMs);
    }

    /**
     * Each icon getter casts its argument to Icon, so any other object throws ClassCastException.
     * The platform gives a resource id and package only for resource icons and a Uri only for URI
     * icons, so check getIconType first.
     */
    public static int getIconType(Object iconObject) {
        Icon icon = (Icon) iconObject;
        return icon.getType();
    }

    public static int getIconResId(Object iconObject) {
        Icon icon = (Icon) iconObject;
        return icon.getResId();
    }

    public static String getIconResPackage(Object iconObject) {
        Icon icon = (Icon) iconObject;
        return icon.getResPackage();
    }

    public static Uri getIconUri(Object iconObject) {
        Icon icon = (Icon) iconObject;
        return icon.getUri();
    }

    /**
     * This and getAvailableSessionKeys return the framework's CaptureRequest key list under a raw
     * List type, so callers receive it without generics.
     */
    public static final List getAvailablePhysicalCameraRequestKeys(CameraCharacteristics cameraCharacteristics) {
        return (List<CaptureRequest.Key<?>>) cameraCharacteristics.getAvailablePhysicalCameraRequestKeys();
    }

    /**
     * State changes arrive through callback on the given executor rather than on a Handler thread,
     * and CameraAccessException propagates to the caller.
     */
    public static final void openCamera(CameraManager cameraManager, String id, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessException {
        cameraManager.openCamera(id, executor, callback);
    }

    public static final void registerAvailabilityCallback(CameraManager cameraManager, Executor executor, CameraManager.AvailabilityCallback callback) {
        cameraManager.registerAvailabilityCallback(executor, callback);
    }

    public static String getProcessName() {
        String processName = android.app.Application.getProcessName();
        return processName;
    }

    /**
     * Returns one hex string per signing certificate of packageName, in the order the platform
     * lists them. Any failure, including an unknown package or a missing signature array, surfaces
     * as SigningInfoException thrown through rethrow.
     */
    public static final ArrayList getSigningCertificateHashes(Context context, String packageName) {
        try {
            try {
                MessageDigest digest = MessageDigest.getInstance(DigestConstants.algorithm);
                Signature[] signatures;
                // From API 28 the signing info is used. With several signers, the current APK
                // signers are hashed. With one signer, its whole rotation history is hashed, so a
                // rotated key yields more than one entry.
                if (Build.VERSION.SDK_INT >= 28) {
                    SigningInfo signingInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                    if (signingInfo == null) {
                        throw new SigningInfoException();
                    }
                    signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
                    if (signatures == null) {
                        throw new SigningInfoException();
                    }
                } else {
                    signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                    if (signatures == null) {
                        throw new SigningInfoException();
                    }
                }
                ArrayList hashes = new ArrayList(signatures.length);
                int length = signatures.length;
                for (int i = 0; i < length; i++) {
                    Signature signature = signatures[i];
                    // digest() resets the MessageDigest, so one instance can be reused across
                    // iterations and each signature is hashed on its own.
                    digest.update(signature.toByteArray());
                    byte[] hash = digest.digest();
                    // Each byte becomes two hex characters, high nibble first. For byte 0xAB, v is
                    // 171, v >>> 4 is 10 and v & 15 is 11, giving hexDigits[10] then
                    // hexDigits[11]. Masking with 255 turns a negative byte such as -1 into 255
                    // before shifting.
                    char[] hashedSignature = new char[hash.length * 2];
                    int hashLength = hash.length;
                    for (int j = 0; j < hashLength; j++) {
                        int v = hash[j] & 255;
                        hashedSignature[j * 2] = DigestConstants.hexDigits[v >>> 4];
                        hashedSignature[(j * 2) + 1] = DigestConstants.hexDigits[v & 15];
                    }
                    hashes.add(new String(hashedSignature));
                }
                return hashes;
            } catch (Exception e) {
                throw new SigningInfoException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static Executor getMainExecutor(Context context) {
        Executor executor = context.getMainExecutor();
        return executor;
    }

    public static boolean hasTransport(NetworkRequest networkRequest, int transportType) {
        return networkRequest.hasTransport(transportType);
    }

    /**
     * Handler.createAsync marks every message it posts asynchronous, so those messages are not
     * held back by synchronization barriers in the looper's queue.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Builds a request from explicit capabilities and transports. The loop below reads the first
     * three entries of CoroutineSwitch.defaultCapabilities, so that array must hold at least three
     * values.
     */
    public static NetworkRequestHolder buildNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        int[] requestedCapabilities = capabilities;
        for (int networkCapability : requestedCapabilities) {
            // A capability the platform rejects with IllegalArgumentException is skipped, so the
            // request is still built from the remaining ones instead of failing.
            try {
                builder.addCapability(networkCapability);
            } catch (IllegalArgumentException e) {
                WorkerHelper logger = WorkerHelper.getInstance();
                int logTag = NetworkRequestHolder.logTag;
                int sameLogTag = NetworkRequestHolder.logTag;
            }
        }
        int[] defaultCapabilities = CoroutineSwitch.defaultCapabilities;
        // Example: with defaults A, B, C and capabilities containing only B, A and C are removed
        // and B stays, since the loop above already added it.
        for (int i = 0; i < 3; i++) {
            int defaultCapability = defaultCapabilities[i];
            if (!IntArrays.contains(requestedCapabilities, defaultCapability)) {
                try {
                    builder.removeCapability(defaultCapability);
                } catch (IllegalArgumentException e) {
                    WorkerHelper logger = WorkerHelper.getInstance();
                    int logTag = NetworkRequestHolder.logTag;
                    int sameLogTag = NetworkRequestHolder.logTag;
                }
            }
        }
        // Transport types are added without a catch, so an invalid transport throws out of this
        // method.
        for (int networkTransport : transports) {
            builder.addTransportType(networkTransport);
        }
        NetworkRequest request = builder.build();
        return new NetworkRequestHolder(Objects.requireNonNull(request));
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static Handler createAsyncLooperHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler newAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static void setFirstBaselineHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    public static final int getMaxSharedSurfaceCount(OutputConfiguration outputConfiguration) {
        return outputConfiguration.getMaxSharedSurfaceCount();
    }

    public static final void setPhysicalCameraId(OutputConfiguration outputConfiguration, String physicalCameraId) {
        outputConfiguration.setPhysicalCameraId(physicalCameraId);
    }

    public static final List getAvailableSessionKeys(CameraCharacteristics cameraCharacteristics) {
        return (List<CaptureRequest.Key<?>>) cameraCharacteristics.getAvailableSessionKeys();
    }

    public static final Map getPhysicalCameraResults(TotalCaptureResult captureResult) {
        return (Map) captureResult.getPhysicalCameraResults();
    }

    public static final Set getPhysicalCameraIdSet(CameraCharacteristics cameraCharacteristics) {
        return cameraCharacteristics.getPhysicalCameraIds();
    }

    /**
     * weight ranges from 1 to 1000, and z selects the italic style.
     */
    public static Typeface createTypeface(Typeface typeface, int weight, boolean z) {
        return Typeface.create(typeface, weight, z);
    }

    public static final void createCaptureSession(CameraDevice cameraDevice, SessionConfiguration config) throws CameraAccessException {
        cameraDevice.createCaptureSession(config);
    }

    public static final void setInputConfiguration(SessionConfiguration sessionConfiguration, InputConfiguration inputConfiguration) {
        sessionConfiguration.setInputConfiguration(inputConfiguration);
    }

    public static final void setSessionParameters(SessionConfiguration sessionConfiguration, CaptureRequest request) {
        sessionConfiguration.setSessionParameters(request);
    }

    /**
     * The four inset getters give the distance in pixels from each screen edge that content must
     * keep to stay clear of the cutout.
     */
    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    /**
     * Copies only the first entry of the zip file into writer in 1024-byte chunks; later entries
     * are never read. The method owns writer and closes it on success and on failure. An archive
     * with no entries, or whose first entry is a directory, throws IllegalStateException.
     */
    public static final void writeFirstZipEntry(File file, EncryptedFileOutputStream writer) throws IOException {
        try {
            ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
            try {
                ZipEntry nullable = zipIn.getNextEntry();
                if (nullable != null) {
                    ZipEntry firstEntry = nullable;
                    byte[] buffer = new byte[1024];
                    if (!firstEntry.isDirectory()) {
                        while (true) {
                            int bytesRead = zipIn.read(buffer);
                            if (bytesRead == -1) {
                                break;
                            }
                            writer.write(buffer, 0, bytesRead);
                        }
                        zipIn.closeEntry();
                    } else {
                        throw new IllegalStateException();
                    }
                } else {
                    throw new IllegalStateException("Zip archive has no entries");
                }
            } catch (Throwable e) {
                ArrayFormatter.closeFinally(zipIn, e);
                throw e;
            }
            // On success the zip stream is closed here and writer after the outer try, so writer
            // is always closed last.
            zipIn.close();
        } catch (Throwable e) {
            ArrayFormatter.closeFinally(writer, e);
            throw rethrow(e);
        }
        writer.close();
    }

    /**
     * The long version code combines versionCodeMajor in the upper 32 bits with versionCode in the
     * lower 32.
     */
    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(SampleSink sampleSink) {
        PrecomputedText.Params textMetricsParams = sampleSink.getTextMetricsParams();
        return textMetricsParams;
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns the locale's ten digit strings, zero through nine; each may be longer than one char.
     */
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }
}

/*
 * Implements a Kotlin Function0 whose invoke() does one of many unrelated jobs, chosen by the
 * integer kind set at construction and applied to the single input object, which each branch casts
 * to the type it expects. The jobs include camera work (picking a 30 fps AE range, listing output
 * sizes, assembling the per-device camera quirk list), locating currency fragments and building
 * their placeholder preferences, creating SQLite helpers, converting certificates, pinging an
 * HTTP/2 connection, and making serialization descriptors. Apart from the shared
 * QuirkSettingsHolder singleton read in the quirk branch, a call depends only on the two final
 * fields. If kind and the input's real type do not agree, the cast inside the branch fails with
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;
import androidx.preference.Preference;

import com.google.firebase.sessions.UuidGenerator;
import com.valdanex.cashreader.R;
import com.valdanex.cashreader.setting.conversion.ChooseConversionCurrencyActivity;
import com.valdanex.cashreader.setting.conversion.ChooseConversionCurrencyFragment;
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity;
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment;

import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Each instance is a deferred computation with both fields fixed at construction, so invoke can be
 * called many times and recomputes its result on every call; nothing is cached in the object.
 */
public final class InitRequest implements Function0 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own cases, and any other
     * value falls to the default branch, which returns input unchanged.
     */
    public final int kind;
    /**
     * Argument for the selected branch, held as Object and cast inside invoke, so its real type
     * must match kind: CameraInfo for 0, Http2Connection for 19, DatabaseConfig for 16, and so on.
     */
    public final Object input;

    /**
     * General constructor. Nothing here checks that input suits kind; a mismatch only shows up
     * when invoke casts the value.
     */
    public InitRequest(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    /**
     * Shortcut for the AE fps-range branch. kind is fixed at 0 and only source is stored; the
     * quirkSettings argument is accepted but not kept, so it has no effect on what invoke returns.
     */
    public InitRequest(CameraInfo source, AeFpsRangeLegacyQuirk quirkSettings) {
        this.kind = 0;
        this.input = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case casts input to its own type and returns a value: Unit.INSTANCE for branches
        // run only for their side effects, and null in case 12.
        switch (this.kind) {
            case 0:
                CameraInfo src = (CameraInfo) this.input;
                CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                // Calls of getClass() on keys, strings and other values in this method serve only
                // as null checks; a null throws NullPointerException at that point.
                key.getClass();
                // Reads the camera's advertised AE target fps ranges through the
                // CameraCharacteristicsReader view of the CameraInfo, so the CameraInfo must also
                // implement that interface.
                Range[] ranges = (Range[]) ((CameraCharacteristicsReader) src).getCharacteristic(key);

                // Bounds reported in thousandths of a frame are scaled down; the range with an
                // upper bound of 30 and the lowest lower bound wins.
                Range bestRange = null;
                // A null or empty array skips the loop and leaves bestRange null, which is
                // returned as is.
                if (ranges != null && ranges.length != 0) {
                    for (Range range : ranges) {
                        Integer upper = (Integer) range.getUpper();
                        Integer lower = (Integer) range.getLower();
                        // Each bound is scaled on its own, and only when it is at least 1000. For
                        // example, [15000, 30000] becomes [15, 30], [15, 30] stays unchanged, and
                        // a mixed [15, 30000] becomes [15, 30].
                        if (((Number) range.getUpper()).intValue() >= 1000) {
                            upper = ((Number) range.getUpper()).intValue() / 1000;
                        }
                        if (((Number) range.getLower()).intValue() >= 1000) {
                            lower = ((Number) range.getLower()).intValue() / 1000;
                        }
                        Range newRange = new Range(lower, upper);
                        Integer upper2 = (Integer) newRange.getUpper();
                        // Only ranges whose scaled upper bound is exactly 30 compete. Among them
                        // the smallest lower bound wins, and a tie keeps the earlier range because
                        // the comparison is strict. Example: [15,30], [7,30], [30,30], [24,60]
                        // yield [7,30], and [24,60] is never considered.
                        if (upper2 != null && upper2.intValue() == 30 && (bestRange == null || ((Number) newRange.getLower()).intValue() < ((Number) bestRange.getLower()).intValue())) {
                            bestRange = newRange;
                        }
                    }
                }
                return bestRange;
            case 1:
                Object[] arr = (Object[]) this.input;
                arr.getClass();

                // A null array fails at the getClass() check above before ArrayWrapper is built.
                return new ArrayWrapper(arr);
            case 2:
                SourceHolder holder = (SourceHolder) this.input;

                return new ProviderWrapper(holder);
            case 3:
                CamcorderProfileResolutionQuirk quirk = (CamcorderProfileResolutionQuirk) this.input;
                // Output sizes are queried through quirk.else_ with the format code 34. A null
                // answer becomes EmptyList.INSTANCE, so a missing answer gives an empty list
                // rather than null.
                Size[] output = quirk.else_.getOutputSizes(34);
                List result = output != null ? Arrays.asList(output) : EmptyList.INSTANCE;
                if (DebugFlags.isEnabled("CXCP")) {
                    Objects.toString(result);
                }
                return result;
            case 4:
                ValueHolder valueHolder = (ValueHolder) this.input;

                // Unwraps the value behind valueHolder.value with get() and casts it to Value;
                // nothing new is created here.
                return (Value) valueHolder.value.get();
            case 5:
                QuirkInput input = (QuirkInput) this.input;
                QuirkSettingsHolder qsh = QuirkSettingsHolder.INSTANCE;

                // The settings come from the shared QuirkSettingsHolder.INSTANCE cache, so every
                // camera evaluated in this branch sees whatever settings that observable holds at
                // the time of the call.
                Observable observable = qsh.cache;
                QuirkSettings quirkSettings;
                try {
                    Object currentState = ((AtomicReference) observable.value).get();
                    // An UnavailableState is replaced by ImmediateFuture(1, null), and any other
                    // state is wrapped by EnumEntriesUtils.wrapNullable; get() on the result
                    // yields the settings. Both checked exceptions become an AssertionError with
                    // the same message, so no checked exception reaches the caller.
                    quirkSettings = (QuirkSettings) (currentState instanceof UnavailableState ? new ImmediateFuture(1, null) : EnumEntriesUtils.wrapNullable(currentState)).get();
                } catch (ExecutionException e) {
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);

                } catch (InterruptedException e) {
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                }
                // Stops with NullPointerException if the settings resolved to null, before any
                // quirk is evaluated.
                quirkSettings.getClass();

                // Quirks are appended in the fixed order of the checks below. Each check first
                // works out whether this device and camera match, then passes that to
                // isQuirkEnabled as the second argument, and that call's answer alone decides
                // whether the quirk is added.
                ArrayList arrayList = new ArrayList();
                CameraInfo camID = input.repository;
                // Without a repository no per-camera check runs, so control jumps to the end and
                // an empty Quirks is returned.
                if (camID != null) {
                    CameraInfo.INSTANCE.getClass();

                    // The device match here is CameraInfoCompanion.isSdkSupported(camID). The
                    // CamcorderProfileResolution, ConfigureSurfaceToSecondarySessionFail and
                    // PreviewOrientationIncorrect checks below use the same value.
                    if (quirkSettings.isQuirkEnabled(AeFpsRangeLegacyQuirk.class, CameraInfoCompanion.isSdkSupported(camID))) {
                        arrayList.add(new AeFpsRangeLegacyQuirk(camID));
                    }
                    String manufacturer = Build.MANUFACTURER;
                    manufacturer.getClass();
                    boolean z = true;
                    // Matches when manufacturer or brand is Samsung (ignoring case), the SDK is
                    // below 33, and LENS_FACING is 0, the front lens. A missing lens value counts
                    // as no match. Example: a Samsung on SDK 31 with a back lens gives false. z is
                    // reused further down for a different quirk.
                    if ((!manufacturer.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) || Build.VERSION.SDK_INT >= 33) {
                        z = false;
                    } else {
                        CameraCharacteristics.Key key2 = CameraCharacteristics.LENS_FACING;
                        key2.getClass();
                        Integer num = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key2);
                        if (num == null || num.intValue() != 0) {
                            z = false;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(AfRegionFlipHorizontallyQuirk.class, z)) {
                        arrayList.add(new AfRegionFlipHorizontallyQuirk());
                    }
                    CameraInfoCompanion.isSdkSupported(camID);
                    // The device match is the constant false here. CaptureSessionStuck and
                    // TextureViewIsClosed below also use false, and CloseCaptureSessionOnVideo and
                    // FinalizeSessionOnClose use true, so for these five only isQuirkEnabled
                    // decides.
                    if (quirkSettings.isQuirkEnabled(AspectRatioLegacyApi21Quirk.class, false)) {
                        arrayList.add(new AspectRatioLegacyApi21Quirk());
                    }
                    if (quirkSettings.isQuirkEnabled(CamcorderProfileResolutionQuirk.class, CameraInfoCompanion.isSdkSupported(camID))) {
                        // Unlike the other quirks, this one is built from input.source rather than
                        // from the camera info.
                        arrayList.add(new CamcorderProfileResolutionQuirk(input.source));
                    }
                    List list = CameraNoResponseWhenEnablingFlashQuirk.else_;
                    String str = Build.MODEL;
                    str.getClass();
                    // The model is upper-cased with Locale.ROOT so the result does not depend on
                    // the device language. The Turkish dotted i, for instance, would otherwise
                    // change the string.
                    String upperCase = str.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    boolean z2 = false;
                    if (list.contains(upperCase)) {
                        CameraCharacteristics.Key key3 = CameraCharacteristics.LENS_FACING;
                        key3.getClass();
                        Integer num2 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key3);
                        // LENS_FACING 1 is the back camera, so only the back lens of a model
                        // listed in else_ matches.
                        if (num2 != null && num2.intValue() == 1) {
                            z2 = true;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(CameraNoResponseWhenEnablingFlashQuirk.class, z2)) {
                        arrayList.add(new CameraNoResponseWhenEnablingFlashQuirk());
                    }
                    if (quirkSettings.isQuirkEnabled(CaptureSessionStuckQuirk.class, false)) {
                        arrayList.add(new CaptureSessionStuckQuirk());
                    }
                    if (quirkSettings.isQuirkEnabled(CloseCaptureSessionOnVideoQuirk.class, true)) {
                        arrayList.add(new CloseCaptureSessionOnVideoQuirk());
                    }
                    if (quirkSettings.isQuirkEnabled(ConfigureSurfaceToSecondarySessionFailQuirk.class, CameraInfoCompanion.isSdkSupported(camID))) {
                        arrayList.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                    }
                    if (quirkSettings.isQuirkEnabled(FinalizeSessionOnCloseQuirk.class, true)) {
                        arrayList.add(new FinalizeSessionOnCloseQuirk());
                    }
                    // Only the first matching model decides.
                    Iterator it = FlashTooSlowQuirk.else_.iterator();
                    boolean z3 = false;
                    while (it.hasNext()) {
                        String modelName = (String) it.next();
                        String modelUpper = Build.MODEL;
                        modelUpper.getClass();
                        String upperCase2 = modelUpper.toUpperCase(Locale.ROOT);
                        upperCase2.getClass();
                        // Once an entry passes the kotlin.text.COm7.throws_ test against the
                        // upper-cased model, z3 becomes the back-lens check and the break ends the
                        // loop. If no entry passes, z3 stays false.
                        if (kotlin.text.COm7.throws_(upperCase2, modelName, false)) {
                            CameraCharacteristics.Key key4 = CameraCharacteristics.LENS_FACING;
                            key4.getClass();
                            Integer num3 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key4);
                            z3 = num3 != null && num3.intValue() == 1;
                            break;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(FlashTooSlowQuirk.class, z3)) {
                        arrayList.add(new FlashTooSlowQuirk());
                    }
                    List list2 = ImageCaptureFailWithAutoFlashQuirk.else_;
                    // This list is compared with the lower-cased model, not the upper-cased one
                    // used above, and a match also needs the front lens (0).
                    String lowerCase = Build.MODEL.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    boolean z5 = false;
                    if (list2.contains(lowerCase)) {
                        CameraCharacteristics.Key key5 = CameraCharacteristics.LENS_FACING;
                        key5.getClass();
                        Integer num4 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key5);
                        if (num4 != null && num4.intValue() == 0) {
                            z5 = true;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(ImageCaptureFailWithAutoFlashQuirk.class, z5)) {
                        arrayList.add(new ImageCaptureFailWithAutoFlashQuirk());
                    }
                    List list3 = ImageCaptureFlashNotFireQuirk.abstract_;
                    String lowerCase2 = Build.MODEL.toLowerCase(Locale.ROOT);
                    lowerCase2.getClass();
                    boolean z6 = false;
                    if (list3.contains(lowerCase2)) {
                        CameraCharacteristics.Key key6 = CameraCharacteristics.LENS_FACING;
                        key6.getClass();
                        Integer num5 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key6);
                        if (num5 != null && num5.intValue() == 0) {
                            z6 = true;
                        }
                    }
                    List list4 = ImageCaptureFlashNotFireQuirk.else_;
                    String lowerCase3 = Build.MODEL.toLowerCase(Locale.ROOT);
                    lowerCase3.getClass();
                    // Two lists feed one decision. A model in abstract_ counts only with a front
                    // lens, while a model in else_ counts for any lens, and either one sets z7.
                    boolean contains = list4.contains(lowerCase3);
                    boolean z7 = true;
                    if (!z6 && !contains) {
                        z7 = false;
                    }
                    if (quirkSettings.isQuirkEnabled(ImageCaptureFlashNotFireQuirk.class, z7)) {
                        arrayList.add(new ImageCaptureFlashNotFireQuirk());
                    }
                    List list5 = ImageCaptureWashedOutImageQuirk.else_;
                    String upperCase3 = Build.MODEL.toUpperCase(Locale.ROOT);
                    upperCase3.getClass();
                    boolean z8 = false;
                    // The upper-cased model must be in the list and the lens must face back (1).
                    if (list5.contains(upperCase3)) {
                        CameraCharacteristics.Key key7 = CameraCharacteristics.LENS_FACING;
                        key7.getClass();
                        Integer num6 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key7);
                        if (num6 != null && num6.intValue() == 1) {
                            z8 = true;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(ImageCaptureWashedOutImageQuirk.class, z8)) {
                        arrayList.add(new ImageCaptureWashedOutImageQuirk());
                    }
                    List list6 = ImageCaptureWithFlashUnderexposureQuirk.else_;
                    String lowerCase4 = Build.MODEL.toLowerCase(Locale.ROOT);
                    lowerCase4.getClass();
                    boolean z9 = false;
                    // The lower-cased model must be in the list and the lens must face back (1).
                    if (list6.contains(lowerCase4)) {
                        CameraCharacteristics.Key key8 = CameraCharacteristics.LENS_FACING;
                        key8.getClass();
                        Integer num7 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key8);
                        if (num7 != null && num7.intValue() == 1) {
                            z9 = true;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(ImageCaptureWithFlashUnderexposureQuirk.class, z9)) {
                        arrayList.add(new ImageCaptureWithFlashUnderexposureQuirk());
                    }
                    List list7 = JpegHalCorruptImageQuirk.else_;
                    String str2 = Build.DEVICE;
                    str2.getClass();
                    String lowerCase5 = str2.toLowerCase(Locale.ROOT);
                    lowerCase5.getClass();
                    // Matched on Build.DEVICE rather than Build.MODEL, with no lens check, so
                    // every camera of a listed device qualifies.
                    boolean z10 = list7.contains(lowerCase5);
                    if (quirkSettings.isQuirkEnabled(JpegHalCorruptImageQuirk.class, z10)) {
                        arrayList.add(new JpegHalCorruptImageQuirk());
                    }
                    // The quirk added is the shared instance JpegCaptureDownsizingQuirk.else_, not
                    // a new object, so every Quirks list built here holds that same instance.
                    JpegCaptureDownsizingQuirk jcdq = JpegCaptureDownsizingQuirk.else_;

                    Set set = JpegCaptureDownsizingQuirk.abstract_;
                    String lowerCase6 = Build.MODEL.toLowerCase(Locale.ROOT);
                    lowerCase6.getClass();
                    boolean z11 = false;
                    // The lower-cased model must be in the set abstract_ and the lens must face
                    // front (0).
                    if (set.contains(lowerCase6)) {
                        CameraCharacteristics.Key key9 = CameraCharacteristics.LENS_FACING;
                        key9.getClass();
                        Integer num8 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key9);
                        if (num8 != null && num8.intValue() == 0) {
                            z11 = true;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(JpegCaptureDownsizingQuirk.class, z11)) {
                        arrayList.add(jcdq);
                    }
                    CameraInfo.INSTANCE.getClass();

                    if (quirkSettings.isQuirkEnabled(PreviewOrientationIncorrectQuirk.class, CameraInfoCompanion.isSdkSupported(camID))) {
                        arrayList.add(new PreviewOrientationIncorrectQuirk());
                    }
                    if (quirkSettings.isQuirkEnabled(TextureViewIsClosedQuirk.class, false)) {
                        arrayList.add(new TextureViewIsClosedQuirk());
                    }
                    // Only the first matching model decides.
                    Iterator it2 = TorchFlashRequiredFor3aUpdateQuirk.else_.iterator();
                    boolean z12 = false;
                    while (it2.hasNext()) {
                        String modelName2 = (String) it2.next();
                        String modelUpper2 = Build.MODEL;
                        modelUpper2.getClass();
                        String upperCase4 = modelUpper2.toUpperCase(Locale.ROOT);
                        upperCase4.getClass();
                        // This loop uses exact equality, not the COm7.throws_ test used for
                        // FlashTooSlowQuirk, so the upper-cased model must equal an entry in full.
                        // A hit then also needs a front lens (0).
                        if (upperCase4.equals(modelName2)) {
                            CameraCharacteristics.Key key10 = CameraCharacteristics.LENS_FACING;
                            key10.getClass();
                            Integer num9 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key10);
                            z12 = num9 != null && num9.intValue() == 0;
                            break;
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(TorchFlashRequiredFor3aUpdateQuirk.class, z12)) {
                        arrayList.add(new TorchFlashRequiredFor3aUpdateQuirk());
                    }
                    String str3 = Build.MANUFACTURER;
                    str3.getClass();
                    boolean z14 = true;
                    // Matches six manufacturer-or-brand and model pairs, each compared ignoring
                    // case: Motorola MotoG3, Samsung SM-G532F, SM-J700F, SM-A920F and SM-J415F,
                    // and Xiaomi Mi A1. z14 stays true on any hit, is cleared only when every pair
                    // fails, and involves no lens check.
                    if ((!str3.equalsIgnoreCase("Motorola") && !Build.BRAND.equalsIgnoreCase("Motorola")) || !"MotoG3".equalsIgnoreCase(Build.MODEL)) {
                        if ((str3.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-G532F".equalsIgnoreCase(Build.MODEL)) {
                            z14 = true;
                        } else {
                            if ((!Build.MANUFACTURER.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) || !"SM-J700F".equalsIgnoreCase(Build.MODEL)) {
                                if ((!str3.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) || !"SM-A920F".equalsIgnoreCase(Build.MODEL)) {
                                    if ((!str3.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) || !"SM-J415F".equalsIgnoreCase(Build.MODEL)) {
                                        if ((!str3.equalsIgnoreCase("Xiaomi") && !Build.BRAND.equalsIgnoreCase("Xiaomi")) || !"Mi A1".equalsIgnoreCase(Build.MODEL)) {
                                            z14 = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(YuvImageOnePixelShiftQuirk.class, z14)) {
                        arrayList.add(new YuvImageOnePixelShiftQuirk());
                    }
                    String str4 = Build.MANUFACTURER;
                    str4.getClass();
                    boolean z15 = true;
                    // Same pattern as above with six pairs: Huawei HUAWEI ALE-L04, Samsung
                    // sm-j320f, sm-j700f and sm-j111f, Oppo A37F, and Samsung sm-j510fn. A model
                    // other than these on the same manufacturer leaves z15 false.
                    if ((!str4.equalsIgnoreCase("Huawei") && !Build.BRAND.equalsIgnoreCase("Huawei")) || !"HUAWEI ALE-L04".equalsIgnoreCase(Build.MODEL)) {
                        if ((str4.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j320f".equalsIgnoreCase(Build.MODEL)) {
                            z15 = true;
                        } else {
                            if ((!Build.MANUFACTURER.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) || !"sm-j700f".equalsIgnoreCase(Build.MODEL)) {
                                if ((!str4.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) || !"sm-j111f".equalsIgnoreCase(Build.MODEL)) {
                                    if ((!str4.equalsIgnoreCase("Oppo") && !Build.BRAND.equalsIgnoreCase("Oppo")) || !"A37F".equalsIgnoreCase(Build.MODEL)) {
                                        if ((!str4.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) || !"sm-j510fn".equalsIgnoreCase(Build.MODEL)) {
                                            z15 = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, z15)) {
                        arrayList.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                    }
                    String str5 = Build.MANUFACTURER;
                    // Any Huawei manufacturer or brand matches, whatever the model or lens.
                    boolean z16 = str5.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei");
                    if (quirkSettings.isQuirkEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, z16)) {
                        arrayList.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                    }
                    // Samsung devices use CameraInfoCompanion.isSdkSupported for this camera as
                    // the match, and all other manufacturers pass false.
                    if (quirkSettings.isQuirkEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, (str5.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) ? CameraInfoCompanion.isSdkSupported(camID) : false)) {
                        arrayList.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                    }
                    // Matches on any EmulatorChecks test, a Pixel 4 XL on SDK 29, a Motorola moto
                    // e13, a Samsung whose DEVICE is gta8 or gta8wifi, a Samsung model passing
                    // COm7.throws_ with SM-A536, or DeviceChecks.isAffectedDevice(). The || chain
                    // stops at the first true, so later checks may not run.
                    if (quirkSettings.isQuirkEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, EmulatorChecks.isEmulator() || EmulatorChecks.isEmulatorBuild() || EmulatorChecks.isEmulatorModel() || EmulatorChecks.isEmulatorHardware() || ("pixel 4 xl".equalsIgnoreCase(Build.MODEL) && Build.VERSION.SDK_INT == 29) || ((Build.MANUFACTURER.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola")) && "moto e13".equalsIgnoreCase(Build.MODEL)) || ((Build.MANUFACTURER.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && ("gta8".equalsIgnoreCase(Build.DEVICE) || "gta8wifi".equalsIgnoreCase(Build.DEVICE))) || ((Build.MANUFACTURER.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && kotlin.text.COm7.throws_(Build.MODEL, "SM-A536", false)) || DeviceChecks.isAffectedDevice())) {
                        arrayList.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                    }
                    boolean z17 = false;
                    // Only the front lens (0) of a Pixel 8 matches; other models never read the
                    // lens value.
                    if ("Pixel 8".equalsIgnoreCase(Build.MODEL)) {
                        CameraCharacteristics.Key key11 = CameraCharacteristics.LENS_FACING;
                        key11.getClass();
                        Integer num10 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key11);
                        z17 = num10 != null && num10.intValue() == 0;
                    }
                    if (quirkSettings.isQuirkEnabled(TemporalNoiseQuirk.class, z17)) {
                        arrayList.add(new TemporalNoiseQuirk());
                    }
                    Set set2 = ImageCaptureFailedForVideoSnapshotQuirk.else_;
                    String lowerCase8 = Build.MODEL.toLowerCase(Locale.ROOT);
                    lowerCase8.getClass();
                    // z is reused from the AF-region check, but both branches assign it, so the
                    // earlier value never affects this decision. Example: a Huawei FIG-LX1 that is
                    // not in the set still matches through the else branch.
                    if (set2.contains(lowerCase8) || DeviceChecks.isAffectedDevice()) {
                        z = true;
                    } else {
                        z = (Build.MANUFACTURER.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei")) && "FIG-LX1".equalsIgnoreCase(Build.MODEL);
                    }
                    if (quirkSettings.isQuirkEnabled(ImageCaptureFailedForVideoSnapshotQuirk.class, z)) {
                        arrayList.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                    }
                    // The device match here comes entirely from Await.check().
                    if (quirkSettings.isQuirkEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, Await.check())) {
                        arrayList.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                    }
                    // Only the first matching model decides.
                    List list8 = UltraWideFlashCaptureUnderexposureQuirk.else_;
                    boolean z21 = false;
                    // A non-null empty list leaves z21 false without iterating. Otherwise the
                    // lower-cased model is tested against each entry with COm7.throws_, and the
                    // first passing entry sets z21 to the back-lens (1) check.
                    if (list8 == null || !list8.isEmpty()) {
                        Iterator it3 = list8.iterator();
                        while (it3.hasNext()) {
                            String substring = (String) it3.next();
                            String lowerCase7 = Build.MODEL.toLowerCase(Locale.ROOT);
                            lowerCase7.getClass();
                            if (kotlin.text.COm7.throws_(lowerCase7, substring, false)) {
                                CameraCharacteristics.Key key12 = CameraCharacteristics.LENS_FACING;
                                key12.getClass();
                                Integer num11 = (Integer) ((CameraCharacteristicsReader) camID).getCharacteristic(key12);
                                z21 = num11 != null && num11.intValue() == 1;
                                break;
                            }
                        }
                    }
                    if (quirkSettings.isQuirkEnabled(UltraWideFlashCaptureUnderexposureQuirk.class, z21)) {
                        arrayList.add(new UltraWideFlashCaptureUnderexposureQuirk());
                    }
                    // Quirks.printClassNames and DebugFlags.log run only on this path, not on the
                    // empty-repository path below.
                    Quirks quirks = new Quirks(arrayList);
                    Quirks.printClassNames(quirks);
                    DebugFlags.log("CameraQuirks");
                    return quirks;
                }
                // Reached only when repository is null. arrayList is still empty at this point, so
                // the result is an empty Quirks, and DebugFlags.logEnd() runs instead of the
                // logging above.
                DebugFlags.logEnd();

                Quirks quirks3 = new Quirks(arrayList);

                return quirks3;

            case 6:
                ProviderHolder providerHolder = (ProviderHolder) this.input;

                // Each call goes back to providerHolder.provider and casts its result to Result2;
                // this object keeps nothing between calls.
                return (Result2) providerHolder.provider.get();
            case 7:
                ProviderSource source = (ProviderSource) this.input;

                // Like case 6, but returns the ProviderHolder from source.source, which case 6 can
                // then unwrap.
                return (ProviderHolder) source.source.get();
            case 8:
                ChooseConversionCurrencyActivity activity = (ChooseConversionCurrencyActivity) this.input;
                int i = ChooseConversionCurrencyActivity.DEFAULT_POSITION;
                // Looks up R.id.chooseCurrencyFragment in the activity's support fragment manager.
                // The getClass() call throws when no fragment has that id, and the cast assumes
                // the fragment there is a ChooseConversionCurrencyFragment.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Fragment findFragmentById = fragmentManager.findFragmentById(R.id.chooseCurrencyFragment);
                findFragmentById.getClass();
                return (ChooseConversionCurrencyFragment) findFragmentById;
            case 9:
                ChooseConversionCurrencyFragment fragment = (ChooseConversionCurrencyFragment) this.input;

                // Builds a preference in the fragment host's context and gives the
                // currency_filter_no_currency string to new_, then applies import_, try_(false)
                // and switch_(false). Case 11 repeats these steps for ChooseCurrencyFragment, so a
                // change to one must be made to the other.
                Preference preference = new Preference(fragment.host.context, null);
                preference.new_(fragment.getString(R.string.currency_filter_no_currency));
                preference.import_();
                preference.try_(false);
                preference.switch_(false);
                return preference;
            case 10:
                ChooseCurrencyActivity activity2 = (ChooseCurrencyActivity) this.input;
                int i3 = ChooseCurrencyActivity.DEFAULT_POSITION;
                FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                // Mirrors case 8 for ChooseCurrencyActivity, using the same fragment id but
                // casting to ChooseCurrencyFragment.
                Fragment findFragmentById2 = fragmentManager2.findFragmentById(R.id.chooseCurrencyFragment);
                findFragmentById2.getClass();
                return (ChooseCurrencyFragment) findFragmentById2;
            case 11:
                ChooseCurrencyFragment fragment2 = (ChooseCurrencyFragment) this.input;

                Preference preference2 = new Preference(fragment2.host.context, null);
                preference2.new_(fragment2.getString(R.string.currency_filter_no_currency));
                preference2.import_();
                preference2.try_(false);
                preference2.switch_(false);
                return preference2;
            case 12:
                ComponentActivity activity3 = (ComponentActivity) this.input;
                // reportFullyDrawn is the platform Activity call that reports the activity has
                // finished drawing; this branch has no value to give back, so it returns null.
                activity3.reportFullyDrawn();
                return null;
            case 13:
                Certificates certificates = (Certificates) this.input;
                Iterable certificates2 = certificates.getCertificates();
                // The list is presized with Collections2.collectionSizeOrDefault, using 10 as the
                // fallback. Each certificate is cast to X509Certificate, so a null element throws
                // at getClass() and a certificate of another type throws ClassCastException.
                ArrayList arrayList2 = new ArrayList(Collections2.collectionSizeOrDefault(certificates2, 10));
                Iterator it4 = certificates2.iterator();

                while (it4.hasNext()) {
                    Certificate certificate = (Certificate) it4.next();
                    certificate.getClass();
                    arrayList2.add((X509Certificate) certificate);
                }
                return arrayList2;
            case 14:
                Database database = (Database) this.input;

                // ":memory:" is the SQLite name for an in-memory database, so contents are not
                // kept in a file.
                return database.openDatabase(":memory:");
            case 15:
                Container container = (Container) this.input;
                ArrayList itemList = container.entries;

                ArrayList filtered = new ArrayList();
                for (Object entry : itemList) {
                    // Keeps, in their original order, the entries whose flag is set, then passes
                    // the filtered list with Comparator2(2) to CollectionsKt.private_. Every entry
                    // must be an OutputSpec or the cast fails.
                    if (((OutputSpec) entry).flag) {
                        filtered.add(entry);
                    }
                }
                return CollectionsKt.private_(filtered, new Comparator2(2));
            case 16:
                DatabaseConfig config = (DatabaseConfig) this.input;
                Context context = config.context;
                String fileName = config.fileName;

                SQLiteOpenHelper helper;

                // The no-backup directory is used only when there is a file name and noBackup is
                // set; otherwise the helper gets config.fileName unchanged, which may be null.
                // Example: fileName "a.db" with noBackup true gives the absolute path of a.db
                // inside getNoBackupFilesDir().
                if (fileName == null || !config.noBackup) {
                    helper = new DatabaseHelper(context, config.fileName, new Hook(10), config.version, config.flags);

                } else {
                    // requireNonNull throws here if the context reports no no-backup directory,
                    // before any helper is built.
                    File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), fileName);

                    helper = new DatabaseHelper(context, file.getAbsolutePath(), new Hook(10), config.version, config.flags);
                }
                // Write-ahead logging follows config.walEnabled on both paths, and it is set
                // before the helper is handed back.
                helper.setWriteAheadLoggingEnabled(config.walEnabled);
                return helper;
            case 17:
                QuirkTypeProvider provider = (QuirkTypeProvider) this.input;
                QuirkType quirkType = provider.getQuirkType();

                // Maps each QuirkType to a fixed boxed index from 0 to 4; for example,
                // VIDEO_STABILIZATION gives 2. Any enum value not listed here goes to
                // Errors.throwDefault().
                switch (quirkType) {
                    case DYNAMIC_RANGE:
                        return 0;

                    case FPS_RANGE:
                        return 1;

                    case VIDEO_STABILIZATION:
                        return 2;

                    case IMAGE_FORMAT:
                        return 3;

                    case RECORDING_QUALITY:
                        return 4;

                    default:
                        Errors.throwDefault();
                        return null;
                }
            case 18:
                List list14 = (List) this.input;

                // Returns the same list reference it was given.
                return list14;

            case 19:
                Http2Connection connection = (Http2Connection) this.input;
                connection.getClass();

                try {
                    // Sends a ping through the connection's writer. If writing fails, the
                    // connection is closed with PROTOCOL_ERROR for both error codes and the
                    // IOException as cause, and the branch still returns Unit instead of
                    // rethrowing.
                    connection.writer.sendPing(2, 0, false);

                } catch (IOException e) {
                    ErrorCode2 errorCode2 = ErrorCode2.PROTOCOL_ERROR;

                    connection.close(errorCode2, errorCode2, e);
                }
                return Unit.INSTANCE;
            case 20:
                ResultHolder resultHolder = (ResultHolder) this.input;
                Headers headers = resultHolder.headers;

                boolean z18 = true;
                // The result is false only while headers report open and not closed; every other
                // combination, including closed, gives true.
                if (headers.isOpen() && !headers.isClosed()) {
                    z18 = false;
                }
                return z18;
            case 21:
                ParserState parserState = (ParserState) this.input;
                // Builds the end-of-input message from parserState.remaining(); case 24 builds a
                // similar message with the remaining text wrapped in single quotes.
                return "Unexpected end of input: yet to parse ".concat(parserState.remaining());
            case 22:
                UnitSerializer unitSerializer = (UnitSerializer) this.input;

                // The kotlin.Unit descriptor has kind PrimitiveKind.UNIT and no element
                // descriptors; DispatchFunction(10, unitSerializer) is passed as the last
                // argument.
                return Delay.createDescriptor("kotlin.Unit", PrimitiveKind.UNIT, new SerialDescriptor[0], new DispatchFunction(10, unitSerializer));

            case 23:
                Session session = (Session) this.input;
                CameraInfo2 cameraHolder = session.cameraHolder;
                // Every call returns a newly constructed Builder.
                Builder builder = new Builder();
                String id = cameraHolder.info.id;
                return builder;
            case 24:
                ParseState parseState = (ParseState) this.input;

                StringBuilder sb = new StringBuilder();
                sb.append("Unexpected end of input: yet to parse '");

                // StringFormatter.appendQuoted adds the remaining text after the opening quote
                // already in sb, using the single quote as the quoting character.
                return StringFormatter.appendQuoted(sb, parseState.remaining, '\'');
            case 25:
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.input;

                // The open polymorphic descriptor has no element descriptors and gets
                // DispatchFunction(13, polymorphicSerializer) as its last argument; the Serializer
                // returned below pairs it with the serializer's baseClass.
                SerialDescriptorImpl descriptor = Delay.createDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        new SerialDescriptor[0],
                        new DispatchFunction(13, polymorphicSerializer));

                SerialModule baseClass = polymorphicSerializer.baseClass;
                return new Serializer(descriptor, baseClass);
            case 26:
                UuidGenerator uuidGenerator = (UuidGenerator) this.input;

                // Each call asks the generator for a new value through next() and returns its
                // string form.
                String uuidString = uuidGenerator.next().toString();
                uuidString.getClass();
                return uuidString;
            case 27:
                SettingsProvider settingsProvider = (SettingsProvider) this.input;
                // Delegates to DebugFlags.logSettings and returns whatever that call returns.
                return DebugFlags.logSettings(settingsProvider);
            case 28:
                Loader loader = (Loader) this.input;
                // Adds a new Callback(0, loader) observer to the loader's own lifecycle, then
                // returns Unit.
                loader.getLifecycle().addObserver(new Callback(0, loader));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28 lands here, and the input is returned after the cast to
                // Value2; an input of another type throws ClassCastException.
                Value2 value2 = (Value2) this.input;

                return value2;
        }
    }
}

/*
 * Builds a set of component tokens, each made by Helpers.createToken from the config, this
 * registry and a distinct integer id, and then uses two of them to choose camera strategies.
 * createCaptureStrategy picks a zoom implementation from the camera info supplied by packageToken.
 * createPreviewStrategy picks a preview strategy from the quirk set supplied by breakToken.
 * transientHandler is a DelegateFactory whose delegate is installed last, so the TokenHandler it
 * wraps can receive this registry even though the registry also holds the handler. The logger and
 * camera info passed in are stored as given.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import dagger.internal.DelegateFactory;

import java.util.List;
import java.util.Objects;

public final class TokenRegistry {
    public final ScopedMarker breakToken;
    public final ScopedMarker caseToken;
    public final ScopedMarker catchToken;
    public final ScopedMarker classToken;
    public final ScopedMarker constToken;
    public final ContextKey logger;
    public final TokenConfig config;
    public final ScopedMarker continueToken;
    public final ScopedMarker extendsToken;
    public final ScopedMarker finalToken;
    public final ScopedMarker forToken;
    public final ScopedMarker gotoToken;
    public final ScopedMarker implementsToken;
    public final ScopedMarker importToken;
    public final ScopedMarker instanceofToken;
    public final ScopedMarker interfaceToken;
    public final ScopedMarker nativeToken;
    public final ScopedMarker newToken;
    public final ScopedMarker packageToken;
    public final ScopedMarker protectedToken;
    public final ScopedMarker publicToken;
    public final ScopedMarker returnToken;
    public final ScopedMarker staticToken;
    public final ScopedMarker strictfpToken;
    public final ScopedMarker superToken;
    public final ScopedMarker switchToken;
    public final ScopedMarker synchronizedToken;
    public final ScopedMarker thisToken;
    public final ScopedMarker throwToken;
    public final ScopedMarker throwsToken;
    public final ScopedMarker transientToken;
    public final ScopedMarker tryToken;
    public final ScopedMarker volatileToken;
    public final ScopedMarker whileToken;
    public final EventStoreHolder cameraInfo;
    public final DelegateFactory transientHandler;

    public TokenRegistry(TokenConfig config, ContextKey logger, EventStoreHolder cameraInfo) {
        this.config = config;
        this.logger = logger;
        this.cameraInfo = cameraInfo;
        // Ids run from 1 to 32 but are assigned out of field-name order (throwToken gets 1,
        // instanceofToken gets 4), so a token's id has to be read here and cannot be inferred from
        // its field name.
        this.instanceofToken = Helpers.createToken(config, this, 4);
        this.packageToken = Helpers.createToken(config, this, 3);
        this.protectedToken = Helpers.createToken(config, this, 2);
        this.continueToken = Helpers.createToken(config, this, 9);
        this.caseToken = Helpers.createToken(config, this, 10);
        this.gotoToken = Helpers.createToken(config, this, 8);
        this.breakToken = Helpers.createToken(config, this, 7);
        this.throwsToken = Helpers.createToken(config, this, 11);
        this.publicToken = Helpers.createToken(config, this, 6);
        this.returnToken = Helpers.createToken(config, this, 12);
        this.superToken = Helpers.createToken(config, this, 5);
        this.implementsToken = Helpers.createToken(config, this, 14);
        this.extendsToken = Helpers.createToken(config, this, 13);
        this.finalToken = Helpers.createToken(config, this, 16);
        this.whileToken = Helpers.createToken(config, this, 15);
        this.thisToken = Helpers.createToken(config, this, 17);
        this.interfaceToken = Helpers.createToken(config, this, 18);
        this.classToken = Helpers.createToken(config, this, 19);
        this.constToken = Helpers.createToken(config, this, 20);
        this.catchToken = Helpers.createToken(config, this, 22);
        this.strictfpToken = Helpers.createToken(config, this, 21);
        this.staticToken = Helpers.createToken(config, this, 23);
        // Created empty partway through construction; until setDelegate below runs it has no
        // delegate to return.
        this.transientHandler = new DelegateFactory();
        this.importToken = Helpers.createToken(config, this, 25);
        this.tryToken = Helpers.createToken(config, this, 26);
        this.forToken = Helpers.createToken(config, this, 28);
        this.nativeToken = Helpers.createToken(config, this, 27);
        this.newToken = Helpers.createToken(config, this, 29);
        this.switchToken = Helpers.createToken(config, this, 24);
        this.volatileToken = Helpers.createToken(config, this, 30);
        this.throwToken = Helpers.createToken(config, this, 1);
        this.synchronizedToken = Helpers.createToken(config, this, 31);
        this.transientToken = Helpers.createToken(config, this, 32);
        // The delegate is set only after every token field is assigned; Dagger's DelegateFactory
        // accepts a delegate just once, so this line must not run twice for the same factory.
        DelegateFactory.setDelegate(this.transientHandler, SingleCheckProvider.of(new TokenHandler(0, 0, config, this)));
    }

    public final ZoomController createCaptureStrategy() {
        // getClass() makes a null camera info fail here with a NullPointerException before its
        // fields are read.
        CameraInfo2 cameraInfo = (CameraInfo2) this.packageToken.get();
        cameraInfo.getClass();
        CameraDevice2 cameraInfoInternal = cameraInfo.cameraInfo;
        // Under Robolectric (fingerprint "robolectric") every key in activeArraySizes is checked
        // on the camera, and the first missing characteristic returns an EmptyZoomFlowProvider; if
        // all are present, control falls through to FlexHolder.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            List requiredKeys = EmptyZoomFlowProvider.activeArraySizes;
            // An empty key list skips the check entirely.
            if (requiredKeys == null || !requiredKeys.isEmpty()) {
                for (CameraCharacteristics.Key key : (List<CameraCharacteristics.Key>) requiredKeys) {
                    if (Log2.isLoggable()) {
                        Objects.toString(key);
                    }
                    key.getClass();
                    if (((CharacteristicsSource) cameraInfoInternal).getCameraCharacteristics(key) == null) {
                        return new EmptyZoomFlowProvider();
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            Range range = AndroidCompat.getZoomRatioRange(cameraInfoInternal);
            if (range != null) {
                return new ZoomRatioRequirement(cameraInfo, range);
            }
        }
        // Default for any other path, including older API levels and a Robolectric camera that has
        // all required keys.
        return new FlexHolder(cameraInfo);
    }

    public final MapProvider createPreviewStrategy() {
        // breakToken supplies the holder of the camera quirk set; getClass() on the holder and on
        // the set fails fast if either is null.
        LazyHolder2 quirksHolder = (LazyHolder2) this.breakToken.get();
        quirksHolder.getClass();
        QuirkSet quirks = quirksHolder.getView();
        quirks.getClass();
        List previewQuirks = quirks.filterByClass(CaptureIntentPreviewQuirk.class);
        int size = previewQuirks.size();
        int i = 0;
        // The first CaptureIntentPreviewQuirk whose else_() returns true selects PreviewStrategy;
        // later quirks are not examined.
        while (i < size) {
            CaptureIntentPreviewQuirk quirk = (CaptureIntentPreviewQuirk) previewQuirks.get(i);
            i++;
            if (quirk.else_()) {
                return new PreviewStrategy(quirks);
            }
        }
        // With no such quirk active, the video-snapshot quirk alone also selects PreviewStrategy;
        // with neither quirk, the shared WorkerHelper.DEFAULT is returned.
        if (!quirks.containsClass(ImageCaptureFailedForVideoSnapshotQuirk.class)) {
            return WorkerHelper.DEFAULT;
        }
        return new PreviewStrategy(quirks);
    }
}

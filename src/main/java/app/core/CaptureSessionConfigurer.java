/*
 * Copies capture settings from a SessionOptions into a CaptureProcessor. When the session carries
 * a CaptureConfig under ChildConfig.KEY, that config's stages, options, tags and callbacks are
 * merged into the processor. Rotation comes from the session's ROTATION parameter, falling back to
 * the config's rotation, or to -1 when there is no config. An optional Camera2 CaptureCallback is
 * wrapped and set. Last, the session's options are visited into a builder whose snapshot is added
 * as a handler.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter.CaptureCallbackContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CaptureSessionConfigurer {
    public static final CaptureSessionConfigurer INSTANCE = new CaptureSessionConfigurer();

    public void configure(SessionOptions session, CaptureProcessor processor) {
        CaptureConfig captureConfig = (CaptureConfig) session.getParameter(ChildConfig.KEY, null);
        OptionsSnapshot options = OptionsSnapshot.EMPTY;
        // Builds an empty default configuration; its fallback value -1 is used below.
        HashSet emptySet = new HashSet<>();
        MutableOptions mutableOptions = MutableOptions.create();
        ArrayList emptyList = new ArrayList<>();
        TagSet defaultTags = MutableTags.create();
        ArrayList setCopy = new ArrayList<>(emptySet);
        OptionsSnapshot optionsCopy = OptionsSnapshot.copyOf(mutableOptions);
        ArrayList listCopy = new ArrayList<>(emptyList);
        ArrayMap tagMap = new ArrayMap<>();
        ArrayMap sourceTags = defaultTags.tags;
        for (String key : (Set<String>) sourceTags.keySet()) {
            tagMap.put(key, sourceTags.get(key));
        }
        TagSet tagsCopy = new TagSet(tagMap);
        new CaptureConfig(setCopy, optionsCopy, -1, listCopy, tagsCopy);
        int rotation;
        if (captureConfig != null) {
            rotation = captureConfig.rotation;
            processor.setStages(captureConfig.cameraStateError);
            options = captureConfig.options;
            TagSet configTags = captureConfig.tags;
            ((MutableTags) processor.tags).tags.putAll((Map) configTags.tags);
            Iterable configCallbacks = Collections.unmodifiableList(captureConfig.callbacks);
            // Callbacks go into a HashSet, so a callback that is already registered is not added
            // twice.
            for (SessionCallback entry : (Iterable<SessionCallback>) configCallbacks) {
                ((HashSet) processor.callbacks).add(entry);
            }
        } else {
            rotation = -1;
        }
        processor.options = MutableOptions.from(options);
        // An explicit ROTATION on the session wins. For example, a config rotation of 90 with no
        // session value keeps 90, and with no config and no session value the result is -1.
        Object value = session.getParameter(CameraKeys.ROTATION, rotation);
        processor.rotation = ((Number) value).intValue();
        final CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) session.getParameter(CameraKeys.CALLBACK, null);
        if (callback != null) {
            processor.setCallback(CaptureCallbackContainer.Companion.create(callback));
        }
        OptionsBuilder builder = new OptionsBuilder(2);
        session.visitOptions(new OptionCopier(builder, 1, session));
        // The snapshot is taken after visitOptions returns, so it holds whatever OptionCopier put
        // into the builder.
        OptionsSnapshot sessionOptions = OptionsSnapshot.copyOf(builder.options);
        processor.addHandler(new BaseHandler(11, sessionOptions));
    }
}

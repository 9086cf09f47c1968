/*
 * Creates Typefaces by driving the platform's hidden FontFamily class through reflection, and
 * falls back to the superclass when the reflective members are missing. The constructor looks up
 * the class, its no-arg constructor, the asset and buffer add methods, freeze, abortCreation and
 * Typeface.createFromFamiliesWithDefault; a missing class or method leaves all of them null. Each
 * creation path follows the same order: instantiate a family, add fonts, call abortCreation and
 * return null on the first failed add, then freeze the family and wrap it in a one-element array
 * for createFromFamiliesWithDefault.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds typefaces through the hidden {@code android.graphics.FontFamily} API, accessed by reflection.
 */
public class ReflectFontFamilyLoader extends ReflectiveTypefaceBuilder {
    /**
     * Once construction finishes, these seven fields are either all non-null or all null; the
     * create methods test only addFontFromAssetManagerMethod to choose between the reflective path
     * and the fallback.
     */
    public final Class fontFamilyClass;
    public final Constructor fontFamilyConstructor;
    public final Method addFontFromAssetManagerMethod;
    public final Method addFontFromBufferMethod;
    public final Method freezeMethod;
    public final Method abortCreationMethod;
    public final Method createFromFamiliesWithDefaultMethod;

    public ReflectFontFamilyLoader() {
        Class fontFamilyClass = null;
        Constructor fontFamilyConstructor = null;
        Method addFontFromAssetManagerMethod = null;
        Method addFontFromBufferMethod = null;
        Method freezeMethod = null;
        Method abortCreationMethod = null;
        Method createFromFamiliesWithDefaultMethod = null;
        try {
            // Each lookup throws rather than returning null, so reaching the end of the try means
            // every member was found.
            fontFamilyClass = Class.forName("android.graphics.FontFamily");
            fontFamilyConstructor = fontFamilyClass.getConstructor();
            addFontFromAssetManagerMethod = findAddFontFromAssetManager(fontFamilyClass);
            // The parameter types must match exactly (buffer, ttc index, axes, weight, italic
            // flag); any mismatch throws NoSuchMethodException and disables the whole reflective
            // path.
            addFontFromBufferMethod = fontFamilyClass.getMethod("addFontFromBuffer", ByteBuffer.class, int.class,
                    FontVariationAxis[].class, int.class, int.class);
            freezeMethod = fontFamilyClass.getMethod("freeze");
            abortCreationMethod = fontFamilyClass.getMethod("abortCreation");
            createFromFamiliesWithDefaultMethod = findCreateFromFamiliesWithDefault(fontFamilyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // There is no suitable method
            fontFamilyClass = null;
            fontFamilyConstructor = null;
            addFontFromAssetManagerMethod = null;
            addFontFromBufferMethod = null;
            freezeMethod = null;
            abortCreationMethod = null;
            createFromFamiliesWithDefaultMethod = null;
        }
        this.fontFamilyClass = fontFamilyClass;
        this.fontFamilyConstructor = fontFamilyConstructor;
        this.addFontFromAssetManagerMethod = addFontFromAssetManagerMethod;
        this.addFontFromBufferMethod = addFontFromBufferMethod;
        this.freezeMethod = freezeMethod;
        this.abortCreationMethod = abortCreationMethod;
        this.createFromFamiliesWithDefaultMethod = createFromFamiliesWithDefaultMethod;
    }

    /**
     * Resolves addFontFromAssetManager using the exact eight-parameter signature that
     * addFontFromAssets invokes.
     */
    @SuppressWarnings({"JavaReflectionMemberAccess", "PrivateApi"})
    public static Method findAddFontFromAssetManager(Class fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod("addFontFromAssetManager", AssetManager.class, String.class, int.class,
                boolean.class, int.class, int.class, int.class, FontVariationAxis[].class);
    }

    /**
     * Calls addFontFromAssetManager on the family with the context's assets, the path, fixed 0 and
     * false for the third and fourth arguments, then ttc index, weight, italic flag and axes. An
     * access or invocation failure becomes false, which callers treat as a failed add and answer
     * by aborting the family.
     */
    public final boolean addFontFromAssets(Context context, Object family, String path, int ttcIndex, int weight,
                                           int isItalic, FontVariationAxis[] axes) {
        try {
            return (Boolean) addFontFromAssetManagerMethod.invoke(family, context.getAssets(), path, 0, false, ttcIndex,
                    weight, isItalic, axes);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * The family is wrapped in a FontFamily[1] array because the target method takes an array of
     * families; an access or invocation failure returns null.
     */
    public Typeface createTypeface(Object family) {
        try {
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, familyArray, -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Returns the boolean result of freeze, or false if the call fails; callers return null on
     * false.
     */
    public final boolean freezeFamily(Object family) {
        try {
            return (Boolean) freezeMethod.invoke(family);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * The FontFamily[] class is taken from a throwaway one-element array because the signature
     * needs the array type. getDeclaredMethod finds the method whatever its visibility, and
     * setAccessible(true) lets invoke call it even if it is not public.
     */
    @SuppressWarnings({"JavaReflectionMemberAccess", "PrivateApi"})
    public Method findCreateFromFamiliesWithDefault(Class fontFamilyClass) throws NoSuchMethodException {
        final Class<?> fontFamilyArrayClass = Array.newInstance(fontFamilyClass, 1).getClass();
        final Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", fontFamilyArrayClass,
                int.class, int.class);
        method.setAccessible(true);
        return method;
    }

    @Override
    public final Typeface createFromFontInfo(Context context, TrackArray trackArray,
                                             Resources resources, int style) {
        // Without the reflective members, the superclass builds the typeface instead.
        if (addFontFromAssetManagerMethod == null) {
            return super.createFromFontInfo(context, trackArray, resources, style);
        }

        // Try to create an FontFamily
        Object family = null;
        try {
            // A failed instantiation leaves family null, so the method returns null just below.
            family = fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // fall through
        }
        if (family == null) {
            return null;
        }

        // Add all fonts from the TrackArray to the new font family
        for (Track track : trackArray.tracks) {
            String filename = track.path;
            int ttcIndex = track.ttcIndex;
            int weight = track.weight;
            // The platform call takes italic as an int flag: 1 for italic and 0 otherwise.
            int isItalic = track.italic ? 1 : 0;
            // Converts the track's variation-settings string to axes; under the Android API a
            // malformed string throws IllegalArgumentException, which is not caught here.
            FontVariationAxis[] axes = FontVariationAxis.fromFontVariationSettings(track.variationSettings);
            // The first failed add aborts the whole family so that no partly built family gets
            // frozen. Example: with three tracks where the second fails, the first is already
            // added, abortCreation is called and null is returned without trying the third.
            if (!addFontFromAssets(context, family, filename, ttcIndex, weight, isItalic, axes)) {
                // Addition has failed, so abort building the family
                try {
                    abortCreationMethod.invoke(family);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // ignored
                }
                return null;
            }
        }

        // Freeze and create typeface for the new FontFamily
        if (!freezeFamily(family)) {
            return null;
        }
        return createTypeface(family);
    }

    @Override
    public final Typeface createFromResourceFont(Context context, Resources resources, int id,
                                                 String path, int style) {
        if (addFontFromAssetManagerMethod == null) {
            return super.createFromResourceFont(context, resources, id, path, style);
        }

        // Try to create an FontFamily
        Object family = null;
        try {
            family = fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // fall through
        }
        if (family == null) {
            return null;
        }

        // Add font to the new font family
        boolean isAdded = addFontFromAssets(context, family, path, 0 /* ttcIndex */, -1 /* weight */,
                -1 /* style */, null /* axes */);
        // A failed add aborts the family before returning null, the same as in createFromFontInfo.
        if (!isAdded) {
            try {
                abortCreationMethod.invoke(family);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // ignored
            }
            return null;
        }

        // Freeze and create typeface for the new FontFamily
        if (!freezeFamily(family)) {
            return null;
        }
        return createTypeface(family);
    }

    @Override
    public final Typeface createFromProvider(Context context, FontInfo[] fonts, int style) {
        // An empty FontInfo array returns null whether or not reflection is available.
        if (fonts.length < 1) {
            return null;
        }
        if (addFontFromAssetManagerMethod == null) {
            // Interaction with font file descriptors
            FontInfo bestFont = ValidationUtils.findBestFont(fonts, style);
            ContentResolver resolver = context.getContentResolver();
            try (ParcelFileDescriptor fd = resolver.openFileDescriptor(bestFont.uri, "r", null)) {
                if (fd != null) {
                    return new Typeface.Builder(fd.getFileDescriptor())
                            .setWeight(bestFont.weight)
                            .setItalic(bestFont.italic)
                            .build();
                }
            } catch (IOException e) {
                // fallthrough
            }
            return null;
        }

        // Map all font files to a readonly buffer
        HashMap<Uri, ByteBuffer> buffers = new HashMap<>();
        for (FontInfo font : fonts) {
            // Only fonts whose resultCode is 0 are mapped; the rest have no buffer and are skipped
            // later.
            if (font.resultCode != 0) {
                continue;
            }
            Uri fontFileUri = font.uri;
            // Each distinct URI is mapped once even when several FontInfo entries share it, for
            // example two ttc indices in one collection file; a null mapping is stored too, so the
            // fonts using it are skipped below.
            if (!buffers.containsKey(fontFileUri)) {
                buffers.put(fontFileUri, androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, fontFileUri));
            }
        }
        Map<Uri, ByteBuffer> readOnlyBuffers = Collections.unmodifiableMap(buffers);

        // Try to create an FontFamily
        Object family = null;
        try {
            family = fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // fall through
        }
        if (family == null) {
            return null;
        }

        // Add fonts to the FontFamily
        boolean atLeastOneFontWasAdded = false;
        for (FontInfo font : fonts) {
            // A font with no buffer, because of a non-zero resultCode or a null mapping, is
            // skipped rather than failing the family.
            ByteBuffer fontBuffer = readOnlyBuffers.get(font.uri);
            if (fontBuffer == null) {
                continue;
            }
            boolean isAdded = false;
            try {
                // Adds the font from the mapped buffer with its ttc index, weight and italic flag;
                // an invocation failure leaves isAdded false.
                isAdded = (Boolean) addFontFromBufferMethod.invoke(family, fontBuffer, font.ttcIndex,
                        null /* axes */, font.weight, font.italic ? 1 : 0);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // ignored
            }
            if (!isAdded) {
                // Addition has failed, so abort building the family
                try {
                    abortCreationMethod.invoke(family);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // ignored
                }
                return null;
            }
            atLeastOneFontWasAdded = true;
        }
        // Skipped fonts do not fail the loop, so an empty family has to be caught here. Example:
        // two fonts both with non-zero resultCode leave atLeastOneFontWasAdded false, and the
        // family is aborted.
        if (!atLeastOneFontWasAdded) {
            // No fonts added, abort font family creation and return null typeface
            try {
                abortCreationMethod.invoke(family);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // ignored
            }
            return null;
        }

        // Freeze and create typeface for the new FontFamily.
        if (!freezeFamily(family)) {
            return null;
        }
        Typeface typeface = createTypeface(family);
        if (typeface == null) {
            return null;
        }
        // Unlike the asset paths, this path applies the requested style by deriving a styled
        // Typeface from the family's typeface.
        return Typeface.create(typeface, style);
    }
}

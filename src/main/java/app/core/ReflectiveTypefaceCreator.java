/*
 * Builds Typeface objects through the platform's android.graphics.FontFamily class, reached by
 * reflection. A static block resolves the class, its no-argument constructor, its
 * addFontWeightStyle method and Typeface.createFromFamiliesWithDefault once. Both creation paths
 * construct one family, add each font's bytes to it through addFontWeightStyle, and then turn it
 * into a Typeface with createFromFamilies. The resource path reads each font resource through a
 * temporary file that it memory-maps; the font-info path loads each URI once into a per-call
 * cache. A missing buffer, a rejected font or a failed reflective call makes a path return null.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

// Looks up the hidden FontFamily API by reflection; all members stay null when it is missing.
public final class ReflectiveTypefaceCreator extends ValidationUtils {
    public static final Class fontFamilyClass;
    public static final Constructor familyConstructor;
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;

    static {
        // Results are gathered in locals so that each static final field is assigned exactly once,
        // after the try/catch.
        Class familyClass;
        Method addMethod;
        Method createMethod;
        Constructor constructor;

        try {
            // All four lookups share one try, so if the class, the constructor or either method is
            // missing, every field ends up null together rather than partly set.
            familyClass = Class.forName("android.graphics.FontFamily");
            Constructor familyCtor = familyClass.getConstructor();
            Method addFontFromBufferMethod = familyClass.getMethod("addFontWeightStyle", ByteBuffer.class,
                    int.class, List.class, int.class, boolean.class);
            // The parameter type is a FontFamily array, taken from the class of a throwaway
            // one-element array because the element class is only known at run time.
            Method createFromFamiliesWithDefaultMethod = Typeface.class.getMethod("createFromFamiliesWithDefault",
                    Array.newInstance(familyClass, 1).getClass());
            constructor = familyCtor;
            addMethod = addFontFromBufferMethod;
            createMethod = createFromFamiliesWithDefaultMethod;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            addMethod = null;
            createMethod = null;
            constructor = null;
        }

        fontFamilyClass = familyClass;
        addFontWeightStyleMethod = addMethod;
        createFromFamiliesMethod = createMethod;
        familyConstructor = constructor;
    }

    /**
     * Invokes the looked-up addFontWeightStyle on one family and passes null for its List
     * argument. An IllegalAccessException or InvocationTargetException becomes false, which both
     * creation paths treat as a failed font.
     */
    public static boolean addFontWeightStyle(Object family, ByteBuffer byteBuffer, int ttcIndex, int weight, boolean italic) {
        try {
            return (Boolean) addFontWeightStyleMethod.invoke(family, byteBuffer, ttcIndex, null, weight, italic);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    public static Typeface createFromFamilies(Object family) {
        try {
            // The static method takes an array, so the single family is placed in a reflectively
            // built one-element array and invoked with a null receiver.
            Object familyArr = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArr, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArr);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Builds one family from every track in the array and returns its typeface without applying
     * style. A null result means the family could not be created or some track failed to load.
     */
    @Override
    public final Typeface createFromResources(Context context, TrackArray families, Resources resources, int style) {
        // An exception while constructing the family leaves it null, and the check below turns
        // that into a null result.
        Object firstFamily = null;
        try {
            firstFamily = familyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
        }
        if (firstFamily != null) {
            // Every track must load. The first track that yields no buffer or is rejected aborts
            // with null, so no partial typeface is built.
            for (Track family : families.tracks) {
                final int resourceId = family.resourceId;

                MappedByteBuffer byteBuffer = null;
                // The resource is copied into a temporary file so it can be memory-mapped; a null
                // temp file leaves the buffer null and fails this track.
                final File tmpFile = FontFileUtils.getTempFile(context);
                if (tmpFile != null) {
                    try {
                        if (FontFileUtils.writeResourceTo(tmpFile, resources, resourceId)) {
                            try (FileInputStream fis = new FileInputStream(tmpFile)) {
                                FileChannel channel = fis.getChannel();
                                long size = channel.size();
                                // A mapping stays valid after its channel and stream close, so the
                                // buffer outlives the try-with-resources block.
                                byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                            } catch (IOException e) {
                                // ignore
                            }
                        }
                    } finally {
                        // Runs on every path once the copy has been attempted, including a failed
                        // write, so temporary files do not pile up.
                        tmpFile.delete();
                    }
                }
                // Short-circuit order matters: addFontWeightStyle is only called with a non-null
                // buffer.
                if (byteBuffer != null
                    && addFontWeightStyle(firstFamily, byteBuffer, family.ttcIndex, family.weight, 
                        family.italic))
                {
                    // Font loaded successfully.
                } else {
                    return null;
                }
            }
            // This can still be null if the reflective create call fails.
            return createFromFamilies(firstFamily);
        } else {
            return null;
        }
    }

    /**
     * Builds one family from every FontInfo, loading each font by its URI, and returns its
     * typeface recreated in the requested style.
     */
    @Override
    public final Typeface createFromFontInfos(Context context, FontInfo[] fonts, int style) {
        Object firstFont = null;
        try {
            firstFont = familyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
        }
        if (firstFont != null) {
            // Fresh URI-to-buffer cache for each call, so several fonts that point at one file,
            // for example faces told apart by ttcIndex, read it only once.
            MenuItemMap cache = new MenuItemMap(0);
            for (FontInfo font : fonts) {
                final Uri uri = font.uri;
                ByteBuffer fontBuffer = (ByteBuffer) cache.get(uri);
                // A null lookup means the URI has not been loaded yet; whatever the load returns,
                // even null, is stored under it.
                if (fontBuffer == null) {
                    fontBuffer = FontFileUtils.loadUriBuffer(context, uri);
                    cache.put(uri, fontBuffer);
                }
                // Short-circuit order matters: addFontWeightStyle only sees a non-null buffer, and
                // any failure aborts the whole family.
                if (fontBuffer != null
                    && addFontWeightStyle(firstFont, fontBuffer, font.ttcIndex, font.weight, font.italic)) {
                    // Font loaded successfully.
                } else {
                    return null;
                }
            }
            Typeface typeface = createFromFamilies(firstFont);
            // Checked before Typeface.create, which would otherwise fall back to the default
            // typeface for a null family instead of failing.
            if (typeface == null) {
                return null;
            }
            // Applies the requested style to the family's typeface; for example, Typeface.BOLD
            // yields a bold variant of it.
            return Typeface.create(typeface, style);
        } else {
            return null;
        }
    }
}

/*
 * Builds Typeface objects on platforms that still have the hidden android.graphics.FontFamily
 * class, using reflection handles looked up once and kept in static fields. Resource fonts are
 * each copied to a temporary file, added to one FontFamily, and wrapped with
 * createFromFamiliesWithDefault. Provider fonts are loaded from the file behind the descriptor
 * when it can be read, and otherwise from a temporary copy. Any failure along either path returns
 * null instead of a Typeface.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceBuilder extends ValidationUtils {
   public static Method createFromFamilies;
   public static Constructor familyConstructor;
   public static Class familyClass;
   public static Method addFontMethod;
   public static boolean initialized;

   /**
    * Adds one font file to a FontFamily through the reflected addFontWeightStyle and returns the
    * Boolean result. When invocation fails, the exception goes to Errors.wrapAsRuntime and the
    * method returns false.
    */
   public static boolean invokeAddFontWeightStyle(Object family, String path, int weight, boolean italic) {
      initReflection();

      try {
         return (Boolean) addFontMethod.invoke(family, path, weight, italic);
      } catch (IllegalAccessException | InvocationTargetException e) {
         Errors.wrapAsRuntime(e);
         return false;
      }
   }

   public static void initReflection() {
      // The flag is set before the lookup runs, so the reflection lookup is attempted once per
      // process, even if it fails.
      if (initialized) {
         return;
      }
      initialized = true;

      Constructor constructor = null;
      Class fontFamilyClass;
      Method addFont;
      Method createFromFamiliesMethod;
      try {
         fontFamilyClass = Class.forName("android.graphics.FontFamily");
         Constructor fontFamilyConstructor = fontFamilyClass.getConstructor();
         addFont = fontFamilyClass.getMethod("addFontWeightStyle", String.class, Integer.TYPE, Boolean.TYPE);
         // A one-element array is created only to get the FontFamily[] class, which the
         // createFromFamiliesWithDefault signature needs.
         Class familyArrayClass = Array.newInstance(fontFamilyClass, 1).getClass();
         createFromFamiliesMethod = Typeface.class.getMethod("createFromFamiliesWithDefault", familyArrayClass);
         constructor = fontFamilyConstructor;
      } catch (ClassNotFoundException | NoSuchMethodException e) {
         createFromFamiliesMethod = null;
         fontFamilyClass = null;
         addFont = null;
      }

      // The static fields are assigned together after the lookup, from the local results.
      familyConstructor = constructor;
      familyClass = fontFamilyClass;
      addFontMethod = addFont;
      createFromFamilies = createFromFamiliesMethod;
   }

   @Override
   public Typeface createFromFontInfo(Context context, TrackArray entry, Resources resources, int style) {
      initReflection();
      Object family;
      try {
         family = familyConstructor.newInstance();
      } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
         Errors.wrapAsRuntime(e);
         return null;
      }

      // Each track gets its own temporary file. A missing file, a failed write, a false add
      // result, or a RuntimeException stops the whole build and returns null.
      for (Track track : entry.tracks) {
         File file = EmptyResults.createTempFile(context);
         if (file == null) {
            return null;
         }

         try {
            if (!EmptyResults.writeResourceToFile(file, resources, track.resourceId)) {
               return null;
            }
            if (!invokeAddFontWeightStyle(family, file.getPath(), track.weight, track.italic)) {
               return null;
            }
         } catch (RuntimeException e) {
            return null;
         } finally {
            // The temporary file is deleted in finally on every path, including an early return,
            // because FontFamily has already read the file by path.
            file.delete();
         }
      }

      initReflection();

      try {
         // The single family is placed in a one-element FontFamily array and passed to the static
         // method, so the invoke target is null.
         Object families = Array.newInstance(familyClass, 1);
         Array.set(families, 0, family);
         return (Typeface) createFromFamilies.invoke(null, families);
      } catch (IllegalAccessException | InvocationTargetException e) {
         Errors.wrapAsRuntime(e);
         return null;
      }
   }

   @Override
   public Typeface createFromProvider(Context context, ProvidedFont[] fonts, int style) {
      // An empty font array returns null before any lookup.
      if (fonts.length < 1) {
         return null;
      }

      // findBestFont picks one font to match the requested style, and only that font's uri is
      // opened, in read mode.
      ProvidedFont font = ValidationUtils.findBestFont(fonts, style);
      ContentResolver resolver = context.getContentResolver();
      // try-with-resources closes the descriptor on every exit. An IOException from opening or
      // closing it returns null.
      try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(font.uri, "r", null)) {
         if (descriptor == null) {
            return null;
         }

         // Resolve the descriptor to its backing path so a readable regular file can be loaded directly.
         File file;
         try {
            String path = Os.readlink("/proc/self/fd/" + descriptor.getFd());
            if (OsConstants.S_ISREG(Os.stat(path).st_mode)) {
               file = new File(path);
            } else {
               file = null;
            }
         } catch (ErrnoException e) {
            file = null;
         }

         // Loading the file directly avoids a copy. A non-regular target or a failed readlink or
         // stat leaves file null, and the code falls back to copying.
         if (file != null && file.canRead()) {
            return Typeface.createFromFile(file);
         }

         // The fallback streams the descriptor's contents into a temporary file, because
         // Typeface.createFromFile needs a path.
         try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            File tempFile = EmptyResults.createTempFile(context);
            if (tempFile == null) {
               return null;
            }

            try {
               if (!EmptyResults.copyStreamToFile(tempFile, stream)) {
                  return null;
               }
               return Typeface.createFromFile(tempFile.getPath());
            } catch (RuntimeException e) {
               return null;
            } finally {
               // The copy is deleted after loading, or after a failed copy or load.
               tempFile.delete();
            }
         }
      } catch (IOException e) {
         return null;
      }
   }
}

/*
 * Looks up Drawable.getOpticalInsets and the four edge fields of android.graphics.Insets once, at
 * class load, and publishes them as static handles; available tells callers whether reflective
 * calls can be made with them.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Resolves Drawable optical insets by reflection; everything stays null if any lookup fails.
public abstract class InsetsReflection {
    public static Field bottomField;
    public static boolean available;
    public static Field leftField;
    public static Method getOpticalInsetsMethod;
    public static Field rightField;
    public static Field topField;

    static {
        try {
            Class<?> cls = Class.forName("android.graphics.Insets");
            getOpticalInsetsMethod = Drawable.class.getMethod("getOpticalInsets", new Class[0]);
            leftField = cls.getField("left");
            topField = cls.getField("top");
            rightField = cls.getField("right");
            bottomField = cls.getField("bottom");
            // Set last, so it becomes true only after every lookup above has succeeded.
            available = true;
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException e) {
            // A failure midway may already have filled some handles, so all of them are reset
            // together.
            getOpticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            available = false;
        }
    }
}

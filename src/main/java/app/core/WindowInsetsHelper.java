/*
 * Base insets holder whose setters do nothing and whose getters return empty defaults or the
 * stored insets. Its static initializer picks an InsetsBuilder for the running SDK level and
 * builds one shared WindowInsetsData, which createInsets returns. equals and hashCode use five
 * overridable getters rather than the stored field.
 */
package app.core;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsHelper {
    public final WindowInsetsData insets;
    /**
     * Built once at class load and returned as the same object for every helper.
     */
    public static final WindowInsetsData instance;

    static {
        InsetsBuilder builder;
        // Levels are checked from newest down and the first match wins: SDK 33 gets
        // InsetsBuilderApi31, and anything below 29 gets the plain InsetsBuilder.
        if (Build.VERSION.SDK_INT >= 36) {
            builder = new InsetsBuilderApi36();
        } else if (Build.VERSION.SDK_INT >= 35) {
            builder = new InsetsBuilderApi35();
        } else if (Build.VERSION.SDK_INT >= 34) {
            builder = new DefaultNodeConfig();
        } else if (Build.VERSION.SDK_INT >= 31) {
            builder = new InsetsBuilderApi31();
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new InsetsBuilderApi30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new InsetsBuilderApi29();
        } else {
            builder = new InsetsBuilder();
        }

        // A null at any impl hop throws during class initialization, which leaves the class
        // unusable.
        instance = builder.build().impl.getCurrentInsets().impl.getInsets().impl.getInsetsValue();
    }

    public WindowInsetsHelper(WindowInsetsData insets) {
        this.insets = insets;
    }

    public WindowInsetsData getInsets() {
        return insets;
    }

    /**
     * Setters here discard their input, so any stored state can only come from an override.
     */
    public void setFrameBounds(Rect[][] frames) {
    }

    public void setRoundedBounds(Rect[][] bounds) {
    }

    public void setTypes(InsetsCompat[] types) {
    }

    public boolean isVisible() {
        return false;
    }

    public boolean isLaidOut() {
        return false;
    }

    public void onWindowInsets(RootViewInsets windowInsets) {
    }

    public void onReset() {
    }

    public void onViewAttached(View view) {
    }

    public void onViewDetached(View view) {
    }

    public void onLayoutIndex(int position) {
    }

    public void setInsets(WindowInsetsData other) {
    }

    /**
     * The index is ignored, and the returned list is immutable and empty.
     */
    public List<Rect> getBounds(int i) {
        return Collections.emptyList();
    }

    public List<Rect> getFrames(int i) {
        return Collections.emptyList();
    }

    public InsetsCompat getType() {
        return InsetsCompat.EMPTY;
    }

    public void setType(InsetsCompat type) {
    }

    /**
     * Delegates to getType, so overriding getType also changes getRootType, getDefaultInsetType
     * and getSourceType.
     */
    public InsetsCompat getRootType() {
        return getType();
    }

    public InsetsCompat getDefaultType() {
        return InsetsCompat.EMPTY;
    }

    public WindowInsetsData getInsetsValue() {
        return insets;
    }

    public InsetsCompat getTypeFor(int index) {
        return InsetsCompat.EMPTY;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public InsetsCompat getDefaultInsetType() {
        return getType();
    }

    public InsetsCompat getSourceType() {
        return getType();
    }

    public WindowInsetsData getCurrentInsets() {
        return insets;
    }

    /**
     * All four arguments are ignored.
     */
    public WindowInsetsData createInsets(int left, int top, int right, int bottom) {
        return instance;
    }

    /**
     * Uses the same five getters as equals, so equal objects hash alike; the insets field is in
     * neither.
     */
    public int hashCode() {
        return Objects.hash(isLaidOut(), isVisible(), getType(), getDefaultType(), getDisplayCutout());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsHelper)) {
            return false;
        }
        WindowInsetsHelper other = (WindowInsetsHelper) obj;
        return isLaidOut() == other.isLaidOut() && isVisible() == other.isVisible() && Objects.equals(getType(), other.getType()) && Objects.equals(getDefaultType(), other.getDefaultType()) && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }
}

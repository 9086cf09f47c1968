/*
 * Watches children added to the splash activity's decor view. When a SplashScreenView appears, it
 * computes system window insets from that view's root and then detaches itself, so this runs once.
 * Any other child leaves the listener installed.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import androidx.core.splashscreen.SplashScreen;

import com.valdanex.cashreader.ui.SplashActivity;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final SplashActivity activity;

    public SplashHierarchyListener(SplashScreen holder, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        if (view2 instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) view2;
            WindowInsets insets = new WindowInsets.Builder().build();
            // The rect is the out-parameter into which computeSystemWindowInsets writes the
            // locally applied insets.
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            WindowInsets computeSystemWindowInsets = splashScreenView.getRootView().computeSystemWindowInsets(insets, rect);
            if (insets == computeSystemWindowInsets) {
                rect.isEmpty();
            }
            // The splash screen view is attached; stop listening for hierarchy changes.
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    /**
     * Removals need no handling here.
     */
    @Override
    public final void onChildViewRemoved(View view, View view2) {
    }
}

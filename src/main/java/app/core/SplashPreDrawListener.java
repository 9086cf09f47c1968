/*
 * Pre-draw listener that returns false on every pass, which under ViewTreeObserver cancels that
 * draw; reading DEFAULT_VALUE does not affect the result.
 */
package app.core;

import android.view.ViewTreeObserver;

import com.valdanex.cashreader.ui.SplashActivity;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   @Override
   public final boolean onPreDraw() {
      int flag = SplashActivity.DEFAULT_VALUE;
      return false;
   }
}

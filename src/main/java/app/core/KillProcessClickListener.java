/*
 * Click listener that ends the app's own process at once by calling killProcess with its own pid.
 */
package app.core;

import android.view.View;

import com.valdanex.cashreader.TutorialActivity;

public final class KillProcessClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TutorialActivity.Companion companion = TutorialActivity.Companion;
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

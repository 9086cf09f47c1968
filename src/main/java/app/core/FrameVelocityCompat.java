package app.core;

import android.view.View;

public abstract class FrameVelocityCompat {
    /**
     * Callers get no signal about whether the velocity was applied.
     */
    public static void setFrameVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
            // The method is missing on older platforms.
        }
    }
}

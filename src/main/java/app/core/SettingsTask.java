/*
 * Runnable that passes a SettingsController to CrashlyticsCore.else_ when run. Both mode branches
 * make the same call, so the mode value changes nothing.
 */
package app.core;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

public final class SettingsTask implements Runnable {
    public final int mode;
    public final CrashlyticsCore core;
    public final SettingsController controller;

    public SettingsTask(final CrashlyticsCore core, final SettingsController controller, final int mode) {
        this.mode = mode;
        this.core = core;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch(this.mode){
            case 0:{
                this.core.else_(this.controller);
                return;
            }
            default:{
                this.core.else_(this.controller);
                return;
            }
        }
    }
}

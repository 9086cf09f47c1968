/*
 * Runnable that calls abstract_ on the FirebaseInstallations instance it holds. Kind selects a
 * switch branch, but both branches make the same call, so any kind value behaves the same.
 */
package app.core;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunner implements Runnable {
    public final FirebaseInstallations installations;
    public final int kind;

    public InstallationsRunner(FirebaseInstallations firebaseInstallations, int i) {
        this.kind = i;
        this.installations = firebaseInstallations;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.installations.abstract_();
                return;
            default:
                this.installations.abstract_();
                return;
        }
    }
}

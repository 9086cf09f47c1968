/*
 * Runs one of several credential-provider callback actions, chosen by an integer kind, so a single
 * Runnable type can be posted for each case. Kinds 0 to 6 hand the callback to a static helper in
 * CredentialProviderPlayServicesImpl. Kind 7 and every other value cast the callback to
 * ResultCallback8 and deliver a CredentialException with a fixed message and code 4.
 */
package app.core;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CredentialCallbackRunner implements Runnable {
    /**
     * Picks the branch taken in run; it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int kind;
    public final CredentialCallback callback;

    /**
     * The constructor takes the callback first and the kind second, the reverse of the field
     * order.
     */
    public CredentialCallbackRunner(CredentialCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(this.callback);
                break;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(this.callback);
                break;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(this.callback);
                break;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(this.callback);
                break;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(this.callback);
                break;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(this.callback);
                break;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(this.callback);
                break;
            case 7: {
                Object object = this.callback;
                // This cast fails with ClassCastException if the callback is not a
                // ResultCallback8, so kind 7 and any value above 6 need such a callback.
                ResultCallback8 resultCallback = (ResultCallback8) object;
                // Kind 7 reports that the selector UI could not be launched and tells the caller
                // to pass an Activity-based context.
                CredentialException creCause = new CredentialException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 4);
                resultCallback.onValue(creCause);
                break;
            }
            // Any kind outside 0 to 7, for example 8 or -1, reports that no provider data came
            // back.
            default: {
                Object object2 = this.callback;
                ResultCallback8 resultCallback2 = (ResultCallback8) object2;
                CredentialException creCause2 = new CredentialException("No provider data returned.", 4);
                resultCallback2.onValue(creCause2);
                break;
            }
        }
    }
}

package com.google.android.gms.auth.api.signin.internal;

import app.core.ValueConsumer;

/**
 * Ignores the value it receives, then ends the held SignInHubActivity after setting its result
 * from the activity's S and T fields.
 */
final class zbw implements ValueConsumer {
    public final SignInHubActivity else_;

    public zbw(SignInHubActivity activity) {
        this.else_ = activity;
    }

    @Override
    public final void accept(Object value) {
        SignInHubActivity activity = this.else_;
        // The result is set before finish so it is in place when the activity closes.
        activity.setResult(activity.S, activity.T);
        activity.finish();
    }
}

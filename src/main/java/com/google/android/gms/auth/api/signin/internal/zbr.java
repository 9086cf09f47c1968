/*
 * Callback interface over Binder that delivers sign-in outcomes: one method takes an account
 * together with a status, two take only a status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface zbr extends IInterface {
    void a0(GoogleSignInAccount account, Status status);
    void X(Status status);
    void k0(Status status);
}

/*
 * A binder interface whose single callback, N0, delivers a Status and a Bundle.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zzk extends IInterface
{
	void N0( Status status, Bundle bundle );
}

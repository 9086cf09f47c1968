package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Request sent with code 101, which the service answers through a0; a failure yields a result with
 * no account.
 */
final class zbg extends zbl
{
	@Override
	public final Result instanceof_(Status status)
	{
		return new GoogleSignInResult(null, status);
	}
	
	@Override
	public final void throws_(Api.AnyClient client)
	{
		zbe signInClient = (zbe)client;
		com.google.android.gms.internal.auth_api.zba service = (zbs)signInClient.strictfp_();
		zbf silentSignInCallback = new zbf(this);
		Parcel parcel = service.strictfp_();
		// Reads the helper's static field, which initializes its class
		int i = com.google.android.gms.internal.auth_api.zbc.else_;
		// Written in a fixed order: callback binder, then a zero int.
		parcel.writeStrongBinder(silentSignInCallback);
		parcel.writeInt(0);
		service.transient_(parcel, 101);
	}
	
	protected zbg()
	{
		super(null);
	}
}

package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Request sent with code 102 carrying the client's options; the returned status is itself the
 * result.
 */
final class zbi extends zbl
{
	@Override
	public final Result instanceof_(Status status)
	{
		return status;
	}
	
	@Override
	public final void throws_(Api.AnyClient client)
	{
		zbe signInClient = (zbe)client;
		com.google.android.gms.internal.auth_api.zba service = (zbs)signInClient.strictfp_();
		zbh callback = new zbh(this);
		GoogleSignInOptions signInOptions = signInClient.try_;
		Parcel parcel = service.strictfp_();
		// Reads the helper's static field, which initializes its class
		int i = com.google.android.gms.internal.auth_api.zbc.else_;
		// Written in a fixed order: callback binder, then the options.
		parcel.writeStrongBinder(callback);
		com.google.android.gms.internal.auth_api.zbc.default_(parcel, signInOptions);
		service.transient_(parcel, 102);
	}
	
	public zbi(GoogleApiClient googleApiClient)
	{
		super(googleApiClient);
	}
}

package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

abstract class zbl extends BaseImplementation.ApiMethodImpl
{
	/**
	 * Base for the sign-in requests; every request here is tied to the Auth API.
	 */
	public zbl(GoogleApiClient googleApiClient)
	{
		super(googleApiClient);
		Api api = Auth.else_;
		Preconditions.case_(googleApiClient, "GoogleApiClient must not be null");
		Preconditions.case_(api, "Api must not be null");
	}
	
	/**
	 * Any result arriving here is handed on to continue__2 unchanged.
	 */
	@Override
	public final void else_(Object result)
	{
		continue__2((Result)result);
	}
}

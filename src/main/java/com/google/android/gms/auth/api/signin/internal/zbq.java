package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zbq extends com.google.android.gms.internal.auth_api.zbb implements zbr
{
	public zbq()
	{
		super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
	}
	
	/**
	 * Dispatches incoming callback codes; unknown codes return false and leave reply untouched.
	 */
	@Override
	public final boolean strictfp_(int code, Parcel parcel, Parcel reply)
	{
		
		Status status = null;
		switch (code)
		{
			default: 
				return false;
			case 103: 
				// Each case reads its fields, then calls abstract_ before the handler runs.
				status = (Status)com.google.android.gms.internal.auth_api.zbc.else_(parcel, Status.CREATOR);
				com.google.android.gms.internal.auth_api.zbc.abstract_(parcel);
				X(status);
				break;
			case 102: 
				status = (Status)com.google.android.gms.internal.auth_api.zbc.else_(parcel, Status.CREATOR);
				com.google.android.gms.internal.auth_api.zbc.abstract_(parcel);
				k0(status);
				break;
			case 101: 
				// Account is read before status; the sender must write them in this order.
				GoogleSignInAccount account = (GoogleSignInAccount)com.google.android.gms.internal.auth_api.zbc.else_(parcel, GoogleSignInAccount.CREATOR);
				status = (Status)com.google.android.gms.internal.auth_api.zbc.else_(parcel, Status.CREATOR);
				com.google.android.gms.internal.auth_api.zbc.abstract_(parcel);
				a0(account, status);
				break;
		}
		// Only handled codes write the no-exception marker.
		reply.writeNoException();
		return true;
	}
}

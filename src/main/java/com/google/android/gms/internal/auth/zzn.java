/*
 * Stub for the get-token-with-details callback. It handles only transaction code 2: it reads a
 * Status and then a Bundle, then passes both with the zzw's instanceof_ to zzab.default_.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zzn extends zzb implements zzo
{
	public zzn()
	{
		super( "com.google.android.gms.auth.account.data.IGetTokenWithDetailsCallback" );
	}

	@Override
	public final boolean strictfp_( int t, Parcel src, Parcel dest )
	{
		// Returning false marks every other code as not handled.
		if( t != 2 )
		{
			return false;
		}

		Status status = (Status) zzc.else_( src, Status.CREATOR );
		Bundle bundle = (Bundle) zzc.else_( src, Bundle.CREATOR );
		zzc.abstract_( src );
		// The cast requires this object to be a zzw.
		zzab.default_( status, bundle, ( (zzw) this ).instanceof_ );

		return true;
	}
}

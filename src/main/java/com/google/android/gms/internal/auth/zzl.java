/*
 * Stub for the account-change-events callback. It handles only transaction code 2: it reads a
 * Status and an AccountChangeEventsResponse from the parcel, then passes them with the zzz's
 * instanceof_ to zzab.default_.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;

public abstract class zzl extends zzb implements zzm
{
	public zzl()
	{
		super( "com.google.android.gms.auth.account.data.IGetAccountChangeEventsCallback" );
	}

	@Override
	public final boolean strictfp_( int t, Parcel src, Parcel dest )
	{
		// Other codes return false so the caller can treat the transaction as not handled.
		if( t != 2 )
		{
			return false;
		}

		// The two values must be read in this order, the order in which the sender wrote them.
		Status status = (Status) zzc.else_( src, Status.CREATOR );
		AccountChangeEventsResponse accountChangeEventsResponse = (AccountChangeEventsResponse) zzc.else_( src, AccountChangeEventsResponse.CREATOR );
		zzc.abstract_( src );
		// The cast requires the concrete object to be a zzz; a different subclass would throw
		// ClassCastException.
		zzab.default_( status, accountChangeEventsResponse, ( (zzz) this ).instanceof_ );

		return true;
	}
}

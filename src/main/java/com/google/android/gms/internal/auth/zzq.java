/*
 * A RemoteCall that takes the zzp proxy from the connected zzi and writes a zzy callback wrapping
 * the task source, then a null string. It sends the parcel as transaction 3, and the callback
 * completes the task later.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzq implements RemoteCall
{
	@Override
	public final void else_( Api.AnyClient client, TaskCompletionSource source )
	{
		zza service = (zzp) ( (zzi) client ).strictfp_();
		zzy callback = new zzy( source );
		Parcel parcel = service.strictfp_();
		// The callback goes first because the parcel is read back in the order it was written.
		zzc.default_( parcel, callback );
		parcel.writeString( null );
		service.transient_( parcel, 3 );
	}
}

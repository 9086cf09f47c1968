/*
 * A RemoteCall that writes a zzx callback around the task source, then an int 0, into a parcel and
 * sends it to the zzp service as transaction 2.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzt implements RemoteCall
{
	@Override
	public final void else_( Api.AnyClient client, TaskCompletionSource source )
	{
		// The casts need the client to be a connected zzi whose service is a zzp, as zzi.this_
		// produces.
		zza service = (zzp) ( (zzi) client ).strictfp_();
		zzx callback = new zzx( source );
		Parcel parcel = service.strictfp_();
		zzc.default_( parcel, callback );
		parcel.writeInt( 0 );
		service.transient_( parcel, 2 );
	}
}

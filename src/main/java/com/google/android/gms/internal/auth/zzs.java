/*
 * A RemoteCall that writes a zzw callback, an int 0, a null string and another int 0, then sends
 * the parcel as transaction 1. The zzw later receives the result through the zzn stub.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzs implements RemoteCall
{
	@Override
	public final void else_( Api.AnyClient client, TaskCompletionSource source )
	{
		zza service = (zzp) ( (zzi) client ).strictfp_();
		zzw callback = new zzw( source );
		Parcel parcel = service.strictfp_();
		zzc.default_( parcel, callback );
		// The receiver reads the values back in this exact order: int, string, int.
		parcel.writeInt( 0 );
		parcel.writeString( null );
		parcel.writeInt( 0 );
		service.transient_( parcel, 1 );
	}
}

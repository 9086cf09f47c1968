/*
 * A GmsClient for a bound auth service. It declares the features it needs, the service descriptor,
 * the action used to bind, and a fixed int from public_. this_ turns the binder it gets back into
 * a zzp proxy, which the RemoteCall classes then use through strictfp_.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

final class zzi extends GmsClient
{
	@Override
	public final Feature[] class_()
	{
		// Three features from zze, passed to the base client for this connection.
		return new Feature[]{com.google.android.gms.auth.zze.default_, com.google.android.gms.auth.zze.abstract_,
				com.google.android.gms.auth.zze.else_};
	}

	@Override
	public final void default_( String reason )
	{
		"GoogleAuthServiceClientImpl disconnected with reason: ".concat( reason );
		// The base class does the actual disconnect handling.
		super.default_( reason );
	}

	@Override
	public final boolean import_()
	{
		return true;
	}

	@Override
	public final int public_()
	{
		return 17895000;
	}

	@Override
	public final String static_()
	{
		// Must match the descriptor string in this_, or the binder query and the proxy would
		// disagree.
		return "com.google.android.gms.auth.account.data.IGoogleAuthService";
	}

	@Override
	public final IInterface this_( IBinder binder )
	{
		// A null binder means no service, so there is no proxy to build.
		if( binder == null )
		{
			return null;
		}
		// queryLocalInterface returns a local object when the service lives in the same process.
		IInterface iInterface = binder.queryLocalInterface( "com.google.android.gms.auth.account.data.IGoogleAuthService" );
		if( iInterface instanceof zzp )
		{
			// Reuses a zzp found in the same process instead of building a second proxy.
			return (zzp) iInterface;
		}
		// Otherwise the calls cross processes through a new proxy around the raw binder.
		return new zzp( binder, "com.google.android.gms.auth.account.data.IGoogleAuthService" );
	}

	@Override
	public final String transient_()
	{
		// The action of the intent used to bind to the service.
		return "com.google.android.gms.auth.account.authapi.START";
	}

	@Override
	public final boolean try_()
	{
		return true;
	}

	/**
	 * All arguments go unchanged to GmsClient.
	 */
	public zzi( Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener )
	{
		super( context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener );
	}
}

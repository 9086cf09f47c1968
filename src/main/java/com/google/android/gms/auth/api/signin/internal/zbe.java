package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.auth_api.zbat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Client for the sign-in service; its options are fixed once in the constructor.
 */
public final class zbe extends GmsClient
{
	public final GoogleSignInOptions try_;
	
	public zbe(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener)
	{
		super(context, looper, 91, clientSettings, connectionCallbacks, onConnectionFailedListener);
		Set requestedScopes = clientSettings.default_;
		GoogleSignInOptions.Builder builder;
		if (options != null)
		{
			// Copies every field of the given options, so the scopes added below leave the
			// caller's object unchanged.
			builder = new GoogleSignInOptions.Builder(0);
			builder.else_ = new HashSet();
			builder.case_ = new HashMap();
			builder.else_ = new HashSet(options.e);
			builder.abstract_ = options.w;
			builder.default_ = options.x;
			builder.instanceof_ = options.v;
			builder.package__2 = options.y;
			builder.protected_ = options.i;
			builder.continue_ = options.z;
			builder.case_ = GoogleSignInOptions.h0(options.A);
			builder.goto_ = options.B;
		} 
		else 
			builder = new GoogleSignInOptions.Builder();
		// Replaces any goto_ copied from the options.
		builder.goto_ = zbat.else_();
		if (!requestedScopes.isEmpty())
		{
			// Every scope from the client settings is added; the set drops duplicates.
			for (Scope scope : (Set<Scope>) requestedScopes)
			{
				// Empty, so the addAll below adds nothing.
				Scope[] extraScopes = new Scope[0];
				HashSet<Scope> builderScopes = builder.else_;
				builderScopes.add(scope);
				builderScopes.addAll(Arrays.asList(extraScopes));
			}
		}
		try_ = builder.else_();
	}

	@Override
	public final IInterface this_(IBinder binder)
	{
		// A null binder gives null rather than a proxy.
		if (binder == null) {
			return null;
		}
		IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
		// A binder from the same process hands back its local object, which is used directly;
		// otherwise a proxy is built.
		if ((localInterface instanceof zbs)) {
			return (zbs)localInterface;
		}
		return new zbs(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
	}
	
	@Override
	public final String static_()
	{
		// Must match the descriptor used in this_.
		return "com.google.android.gms.auth.api.signin.internal.ISignInService";
	}
	
	@Override
	public final int public_()
	{
		return 12451000;
	}
	
	@Override
	public final String transient_()
	{
		return "com.google.android.gms.auth.api.signin.service.START";
	}
}

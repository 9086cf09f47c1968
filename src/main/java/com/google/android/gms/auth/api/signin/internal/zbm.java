package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

import java.util.Set;

public final class zbm
{
	public static final Logger else_ = new Logger("GoogleSignInCommon");
	
	/**
	 * Clears stored sign-in data first, then calls default_ on every known client.
	 */
	public static void else_(Context context)
	{
		zbn.else_(context).abstract_();
		Set clients = GoogleApiClient.else_;
		// The lock is only taken briefly; the clients are visited outside it
		synchronized (clients)
		{
		}
		for (GoogleApiClient client : (Set<GoogleApiClient>) clients)
			client.default_();
		GoogleApiManager.else_();
	}
}

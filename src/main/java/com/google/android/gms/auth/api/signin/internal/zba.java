package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Callback base whose handlers all throw; each subclass overrides only the handler its request
 * expects.
 */
public class zba extends zbq
{
	@Override
	public void X(Status status)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void a0(GoogleSignInAccount account, Status status)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void k0(Status status)
	{
		throw new UnsupportedOperationException();
	}
}

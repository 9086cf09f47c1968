package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zbf extends zba
{
	public final zbg instanceof_;
	
	public zbf(zbg operation)
	{
		this.instanceof_ = operation;
	}
	
	@Override
	public final void a0(GoogleSignInAccount account, Status status)
	{
		// Only a non-null account is stored, under the cache's lock; the result is delivered
		// either way.
		if (account != null)
		{
			zbn signInStorageCache = zbn.else_(null);
			synchronized (signInStorageCache)
			{
				signInStorageCache.else_.default_(account, null);
			}
		}
		instanceof_.continue__2(new GoogleSignInResult(account, status));
	}
}

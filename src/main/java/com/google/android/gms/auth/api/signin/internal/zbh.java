package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class zbh extends zba
{
	public final zbi instanceof_;
	
	public zbh(zbi operation)
	{
		this.instanceof_ = operation;
	}
	
	/**
	 * Receives the reply to code 102 and finishes the request with its status.
	 */
	@Override
	public final void k0(Status status)
	{
		instanceof_.continue__2(status);
	}
}

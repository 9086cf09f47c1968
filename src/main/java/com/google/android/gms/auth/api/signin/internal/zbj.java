package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class zbj extends zba
{
	public final zbk instanceof_;
	
	public zbj(zbk operation)
	{
		this.instanceof_ = operation;
	}
	
	/**
	 * Receives the reply to code 103 and finishes the request with its status.
	 */
	@Override
	public final void X(Status status)
	{
		instanceof_.continue__2(status);
	}
}

/*
 * Wraps a zzhs message; the no-argument form starts from the shared default instance that
 * zzhs.goto_ returns.
 */
package com.google.android.gms.internal.auth;

public final class zzhr extends zzet implements zzfy
{
	private zzhr()
	{
		super( zzhs.goto_() );
	}

	public zzhr( zzhs protoRequest )
	{
		super( protoRequest );
	}
}

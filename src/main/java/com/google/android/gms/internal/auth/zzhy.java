/*
 * Holds the constant 0 in else_ and builds one instance when the class loads.
 */
package com.google.android.gms.internal.auth;

public final class zzhy
{
	public static final int else_;

	static
	{
		else_ = 0;
		new zzhy();
	}

	private zzhy()
	{
	}
}

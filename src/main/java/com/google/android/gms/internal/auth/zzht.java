/*
 * Puts a zzdk in d that wraps a zzdn around a new zzhv; one instance is built at class load.
 */
package com.google.android.gms.internal.auth;

public final class zzht implements zzdj
{
	public final zzdj d;

	static
	{
		new zzht();
	}

	public zzht()
	{
		zzhv codecConfigA = new zzhv();
		zzdn wrapper = new zzdn( codecConfigA );
		this.d = new zzdk( wrapper );
	}
}

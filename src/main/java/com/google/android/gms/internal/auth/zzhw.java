/*
 * Puts a zzdk in d that wraps a zzdn around a new zzhz; one instance is built at class load.
 */
package com.google.android.gms.internal.auth;

public final class zzhw implements zzdj
{
	public final zzdj d;

	static
	{
		new zzhw();
	}

	public zzhw()
	{
		zzhz codecConfigB = new zzhz();
		zzdn wrapper = new zzdn( codecConfigB );
		this.d = new zzdk( wrapper );
	}
}

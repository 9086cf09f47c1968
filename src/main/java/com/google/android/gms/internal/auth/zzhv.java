/*
 * At class load, derives a zzcz from the zzcr root, wraps it with both flags true, and passes five
 * fixed booleans to default_ in order.
 */
package com.google.android.gms.internal.auth;

public final class zzhv implements zzhu
{
	static
	{
		zzcr root = zzcr.else_();
		zzcz builder = new zzcz( root, false, false );
		zzcz configured = builder.else_();
		zzcz flags = new zzcz( configured.else_, true, true );
		flags.default_( false );
		flags.default_( false );
		flags.default_( true );
		flags.default_( true );
		flags.default_( false );
	}
}

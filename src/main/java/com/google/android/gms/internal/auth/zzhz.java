/*
 * At class load, builds a zzcz chain from the zzcr root and feeds it values in a fixed order
 * through zzcx, default_, abstract_ and zzcy. One zzcy value is a zzhs parsed from a Base64 string
 * embedded in the code.
 */
package com.google.android.gms.internal.auth;

import android.util.Base64;

import core.Preconditions2;

public final class zzhz implements zzhx
{
	static
	{
		zzcr root = zzcr.else_();
		zzcz builder = new zzcz( root, false, false );
		zzcz configured = builder.else_();
		zzcz flags = new zzcz( configured.else_, true, true );
		// Each value is fed into flags in call order, so reordering these calls changes which
		// value each one becomes.
		new zzcx( flags, 0.0 );
		flags.default_( true );
		flags.abstract_( 20L );
		flags.abstract_( 0L );
		// The remaining values are only set up when the encoded default parses.
		registerRemaining:
		{
			try
			{
				// Flag 3 in the android.util.Base64 decoder combines NO_PADDING and NO_WRAP; a
				// decode or parse failure goes to the catch block.
				zzhs defaultInstance = zzhs.break_(
						Base64.decode(
								"ChNjb20uYW5kcm9pZC52ZW5kaW5nCiBjb20uZ29vZ2xlLmFuZHJvaWQuYXBwcy5tZWV0aW5ncwohY29tLmdvb2dsZS5hbmRyb2lkLmFwcHMubWVzc2FnaW5n",
								3 ) );
				int i = zzhy.else_;
				new zzcy( flags, defaultInstance );
			}
			catch( Exception e )
			{
				// Any exception ends up here, including a zzfb thrown by zzhs.break_.
				Preconditions2.failAssertion( e );
				break registerRemaining;
			}
			flags.default_( true );
			flags.abstract_( 20L );
			flags.abstract_( 20L );
			flags.default_( false );
			flags.default_( false );
			flags.abstract_( 120L );
			flags.default_( true );
			new zzcx( flags, 0.0 );
		}

	}
}

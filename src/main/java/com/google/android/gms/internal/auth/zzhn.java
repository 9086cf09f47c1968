package com.google.android.gms.internal.auth;

import app.core.ThrowingFactory;

/**
 * Holds the shared validator and checks sequences cut short by end.
 */
final class zzhn
{
	public static final zzhm else_;

	// Checks the incomplete sequence that starts at index - 1 and runs to end. Returns -1 when it
	// can never become valid, otherwise the lead byte and the following bytes packed into an int.
	public static int else_( byte[] bytes, int index, int end )
	{
		// len is 0 to 2: zzhm calls this only when fewer bytes remain than a three- or four-byte
		// sequence needs.
		int len = end - index;
		byte b1 = bytes[index - 1];  // The lead byte.

		switch( len )
		{
			case 0:
				// Only the lead byte is present; it must not exceed 0xf4.
				return (b1 > -12) ? -1 : b1;

			case 1:
				// One byte follows the lead byte; it must be a continuation byte (at most 0xbf).
				byte b2 = bytes[index];
				int b = b2 << 8;
				// Lead byte in the low bits, next byte above it, so the result is nonzero and
				// tells different tails apart.
				b ^= b1;
				return (b1 > -12 || b2 > -65) ? -1 :
						b;

			case 2:
				// Two bytes follow the lead byte; both must be continuation bytes.
				b2 = bytes[index];
				byte b3 = bytes[index + 1];
				return (b1 > -12 || b2 > -65 || b3 > -65) ? -1 :
						b1 ^ (b2 << 8) ^ (b3 << 16);

			// zzhm never passes more than two trailing bytes.
			default:
				ThrowingFactory.throwAssertion();
				return 0;
		}
	}

	static
	{
		if( zzhj.package__2 && zzhj.instanceof_ )
		{
			int value = zzds.else_;
		}

		// Set last, after the flag check above.
		else_ = new zzhm();
	}
}

package com.google.android.gms.internal.auth;

/**
 * Walks bytes[index, end) one encoded sequence at a time and stops at the first malformed one.
 */
final class zzhm extends zzhl
{
	@Override
	public final int else_( byte[] bytes, int index, int end )
	{
		// Skip over ASCII bytes.
		while( index < end && bytes[index] >= 0 )
		{
			index++;
		}
		if( index >= end )
		{
			return 0;  // Valid.
		}

		// Keep iterating, now we know that we are at a non-ASCII byte.
		while( index < end )
		{
			int i = index + 1;
			byte b = bytes[index];

			// Non-negative bytes are ASCII and advance by one below.
			if( b < 0 )
			{
				if( b < -32 )  // 0xe0
				{
					// Must have at least two bytes left (including b) to decode a two-byte sequence.
					if( i >= end )
					{
						return b;  // Incomplete sequence: report the lead byte.
					}
					// Stray continuation bytes (0x80..0xbf) also land here, since they are below
					// -62.
					if( b < -62 )  // 0xc2
					{
						// 0xc2 is the smallest lead byte of a valid two-byte sequence.
						return -1;  // Found bytes that aren't valid UTF-8, even when considered incomplete.
					}

					// Check the next byte.
					if( bytes[i] > -65 )  // 0xbf
					{
						return -1;
					}
					// Advance PAST the two-byte sequence.
					index += 2;
					continue;
				}

				if( b < -16 )  // 0xf0
				{
					// Checking for a three-byte sequence, ensure we have at least two more bytes.
					if( i >= end - 1 )
					{
						// Not enough bytes left; validate the incomplete tail.
						return zzhn.else_( bytes, i, end );
					}

					// After this read, i points at the third byte of the sequence.
					byte b2 = bytes[i++];
					// Example: e0 a0 80 passes, while e0 9f 80 is rejected as overlong and ed a0
					// 80 as a surrogate.
					if( b2 > -65 ||
							(b == -32 && b2 < -96) ||  // Overlong encoding: 0xe0 needs a second byte of at least 0xa0.
							(b == -19 && b2 >= -96) )  // Surrogate halves: 0xed needs a second byte below 0xa0.
					{
						return -1;
					}

					// Finally, ensure the last byte is valid.
					if( bytes[i] > -65 )  // 0xbf
					{
						return -1;
					}
					// Advance PAST the three-byte sequence.
					index += 3;
					continue;
				}

				// Checking for a four-byte sequence, ensure we have at least three more bytes.
				if( i >= end - 2 )
				{
					// Not enough bytes left; validate the incomplete tail.
					return zzhn.else_( bytes, i, end );
				}

				// Add 0x70 to the second byte and combine it with the lead byte; if either of the
				// top two bits is set, the code point lies outside U+10000 to U+10ffff.
				byte b2 = bytes[i++];
				// Only the lead byte's low four bits survive the shift. Example: f0 90 gives 0 and
				// passes; f0 8f gives -1 and f4 90 gives 0x40000000, both rejected.
				if( 0 != (b2 + 0x70 + (b << 28)) >> 30 ||
						b2 > -65 || bytes[i++] > -65 )  // 0xbf
				{
					return -1;
				}

				// The fourth byte must also be a continuation byte.
				if( bytes[i++] > -65 )  // 0xbf
				{
					return -1;
				}
				// Advance PAST the four-byte sequence.
				index += 4;
				continue;
			}

			// Advances index by 1, inclusive.
			index = i;
		}
		// Reached only when the last sequence ends exactly at end.
		return 0;  // Valid UTF-8.
	}
}

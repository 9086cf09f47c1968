package com.google.android.gms.internal.auth;

abstract class zzhl
{
	/**
	 * True only when every sequence in bytes[index, end) is complete and well formed; an
	 * incomplete tail gives false.
	 */
	public final boolean abstract_( byte[] bytes, int index, int end )
	{
		return else_( bytes, index, end ) == 0;
	}

	// Returns 0 for well-formed UTF-8, -1 for malformed input, otherwise the state of an incomplete trailing sequence.
	public abstract int else_( byte[] bytes, int index, int end );
}

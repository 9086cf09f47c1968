/*
 * Fills a seven-slot table once, at class load, so that each index from 0 to 6 holds a distinct
 * value from 1 to 7; for example, slot 3 holds 1 and slot 0 holds 6.
 */
package com.google.android.gms.internal.auth;

// Maps enum ordinals to switch case labels.
final class zzhq
{
	/**
	 * The index is the ordinal and the value is the case label; all seven slots are set below.
	 */
	public static final int[] else_ = new int[7];

	static
	{
		try
		{
			else_[3] = 1;
		}
		catch( NoSuchFieldError ignore )
		{

		}
		try
		{
			else_[4] = 2;
		}
		catch( NoSuchFieldError ignore )
		{

		}
		try
		{
			else_[2] = 3;
		}
		catch( NoSuchFieldError ignore )
		{

		}
		try
		{
			else_[5] = 4;
		}
		catch( NoSuchFieldError ignore )
		{

		}
		try
		{
			else_[6] = 5;
		}
		catch( NoSuchFieldError ignore )
		{

		}
		try
		{
			else_[0] = 6;
		}
		catch( NoSuchFieldError ignore )
		{

		}
		try
		{
			else_[1] = 7;
		}
		catch( NoSuchFieldError ignore )
		{

		}
	}
}

/*
 * A message type with one field, zzd, and a single shared default instance that the static block
 * registers with zzev. break_ parses bytes into a fresh instance through the schema for the class,
 * then checks it is initialized. case_ is the dispatcher that break_ and the schema machinery call
 * by operation number.
 */
package com.google.android.gms.internal.auth;

import java.io.IOException;

public final class zzhs extends zzev implements zzfy
{
	private static final zzhs zzb;
	// Looked up by name through the message schema.
	private zzez zzd = zzgg.v;

	static
	{
		zzb = new zzhs();
		zzev.package__2( zzb );
	}

	private zzhs()
	{
	}

	public static zzhs break_( byte[] bytes )
			throws zzfb
	{
		zzhs task = zzb;
		int length = bytes.length;

		zzel registry = zzel.abstract_;
		// case_(4) reaches case 3 in the switch, so the parse fills a new, empty zzhs rather than
		// the shared default.
		zzev message = (zzev) task.case_( 4 );
		try
		{
			zzgi schema = zzgf.default_.else_( message.getClass() );
			zzdt registers = new zzdt( 0 );
			registry.getClass();
			schema.instanceof_( message, bytes, 0, length, registers );
			// Runs only after instanceof_ has consumed the whole range from 0 to length.
			schema.default_( message );
		}
		catch( zzfb e )
		{
			throw e;
		}
		catch( zzgy e )
		{
			throw new zzfb( e.getMessage() );
		}
		catch( IOException e )
		{
			// When an I/O failure wraps a parse error, the original zzfb is rethrown rather than
			// wrapped again.
			if( e.getCause() instanceof zzfb )
			{
				throw ( zzfb ) e.getCause();
			}
			throw new zzfb( e.getMessage(), e );
		}
		catch( IndexOutOfBoundsException e )
		{
			// Reading past the end of truncated input surfaces as a zzfb, not as an index error.
			throw zzfb.default_();
		}
		// case_(1) reaches case 0 and always yields 1 for this type, so the return just below is
		// taken.
		byte byteValue = ( (Byte) message.case_( 1 ) ).byteValue();
		if( byteValue == 1 )
		{
			return (zzhs) message;
		}
		if( byteValue != 0 )
		{
			boolean initialized = zzgf.default_.else_( message.getClass() ).continue_( message );
			message.case_( 2 );
			if( initialized )
			{
				return (zzhs) message;
			}
		}
		zzgy error = new zzgy( "Message was missing required fields.  (Lite runtime could not determine which fields were missing)." );
		throw new zzfb( error.getMessage() );
	}

	public static zzhs goto_()
	{
		return zzb;
	}

	@Override
	public final Object case_( int i )
	{
		switch( i - 1 )
		{
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				Object[] fields = {
						"zzd"};
				// The schema looks the field up by the name "zzd", so renaming the field would
				// break parsing.
				return new zzgh( zzb, fields );
			case 3:
				return new zzhs();
			case 4:
				return new zzhr( zzb );
			case 5:
				return zzb;
			default:
				return null;
		}
	}

}

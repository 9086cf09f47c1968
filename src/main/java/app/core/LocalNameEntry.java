/*
 * Provides one shared CodedInput constant that pairs a local-name string resource with a value
 * decoded when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalNameEntry extends CodedInput {
	public static final LocalNameEntry defaultLabel = new LocalNameEntry(R.string.tzs_localname, StringDecoder.decode(-4158383836080L, Constants.decodeKey));

	public LocalNameEntry(final int nameRes, final String value) {
		super(nameRes, value);
	}
}

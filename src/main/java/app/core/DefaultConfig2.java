/*
 * Holds one shared default Container configuration, built from the MadLevels tables and the
 * default RegionConfig2.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class DefaultConfig2 extends Container {
	/**
	 * The key string is decoded when the class loads. The level list is a fresh ArrayList copy of
	 * the map's values, and 192 is passed as the default mask.
	 */
	public final static DefaultConfig2 DEFAULT = new DefaultConfig2(
	R.string.mad_localname,
	new ArrayList(MadLevels.levelsByCode.values()),
	false,
	StringDecoder.decode(-1710252477360L, Constants.KEY),
	MadLevels.levelsByCode,
	MadLevels.range,
	null,
	RegionConfig2.DEFAULT,
	192
);

	public DefaultConfig2(int nameRes, ArrayList values, boolean option, String key, HashMap map, IntRange2 range,
			String extra, ValuePair registrar, int defaultMask) {
		super(nameRes, values, option, key, map, range, extra, registrar, defaultMask);
	}
}

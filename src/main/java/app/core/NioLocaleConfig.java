/*
 * Defines one shared locale config built from the WordCountLevels tables and RegionConfig3. The
 * delimiter is decoded once at class load, and the decimal separator is left null.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class NioLocaleConfig extends Container {
    /**
     * The levels list is a new ArrayList copied from the map's values, so its order follows the
     * HashMap's iteration order rather than the counts.
     */
    public static final NioLocaleConfig NIO_CONFIG = new NioLocaleConfig(R.string.nio_localname, new ArrayList(WordCountLevels.levelsByCount.values()), false, StringDecoder.decode(-3685937433520L, DecoderKeys.key), WordCountLevels.levelsByCount, WordCountLevels.levelLimit, null, RegionConfig3.INSTANCE, 192);

    public NioLocaleConfig(int resourceId, ArrayList levels, boolean replace, String decimalDelimiter, HashMap levelsByCount, IntRange2 levelLimit, String decimalSeparator, ValuePair numberFormat, int decodedPadding) {
        super(resourceId, levels, replace, decimalDelimiter, levelsByCount, levelLimit, decimalSeparator, numberFormat, decodedPadding);
    }
}

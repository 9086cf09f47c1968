package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class GelLocaleConfig extends Container {
    /**
     * Same shape as the other locale configs, but built from the LowWordCountLevels tables and
     * DefaultRegionHolder. The decimal delimiter is decoded once at class load, and the decimal separator
     * stays null.
     */
    public static final GelLocaleConfig GEL_CONFIG = new GelLocaleConfig(R.string.gel_localname, new ArrayList(LowWordCountLevels.levelsByCount.values()), false, StringDecoder.decode(-2079619664816L, DecoderKeys.key), LowWordCountLevels.levelsByCount, LowWordCountLevels.levelLimit, null, DefaultRegionHolder.EU_CENTRAL_1, 192);

    public GelLocaleConfig(int resourceId, ArrayList levels, boolean replace, String decimalDelimiter, HashMap levelsByCount, IntRange2 levelLimit, String decimalSeparator, ValuePair numberFormat, int decodedPadding) {
        super(resourceId, levels, replace, decimalDelimiter, levelsByCount, levelLimit, decimalSeparator, numberFormat, decodedPadding);
    }
}

/*
 * Keeps one preset Container instance, defaults, built at class load from a string resource,
 * ConfigSource data and fixed constructor arguments.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class DefaultConfig3 extends Container {
    /**
     * The list argument is a new ArrayList copied from the source map's values, while the same map
     * is also passed whole; the currency denomination is null.
     */
    public static final DefaultConfig3 defaults =  new DefaultConfig3(
        R.string.hnl_localname,
        new ArrayList(ConfigSource.sourceMap.values()),
        false,
        StringDecoder.decode(-3067462142896L, Constants.key),
        ConfigSource.sourceMap,
        ConfigSource.range,
        null,
        Settings2.INSTANCE,
        192
    );

    /**
     * Pure pass-through; Container holds all the state.
     */
    public DefaultConfig3(int countryName, ArrayList list, boolean flag, String localeName, HashMap settingsMap, IntRange2 protectionMonitor, String currencyDenomination, ValuePair fmt, int options) {
        super(countryName, list, flag, localeName, settingsMap, protectionMonitor, currencyDenomination, fmt, options);
    }
}

/*
 * Static table of six php amount presets from 20 to 1000. Tiers FIRST to SIXTH rise with the
 * amount, and the flag is true only for 20 and 50. It also holds a size range and a lookup map.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class PhpPresets {
    public static final OutputSpec php20Preset =
            new OutputSpec(20f, TierLevel.FIRST, R.string.php_20_word, R.string.php_20_word_full,
                    PhpCurrency.INSTANCE, true);
    public static final OutputSpec php50Preset =
            new OutputSpec(50f, TierLevel.SECOND, R.string.php_50_word, R.string.php_50_word_full,
                    PhpCurrency.INSTANCE, true);
    public static final OutputSpec php100Preset =
            new OutputSpec(100f, TierLevel.THIRD, R.string.php_100_word, R.string.php_100_word_full,
                    PhpCurrency.INSTANCE, false);

    public static final OutputSpec php200Preset =
            new OutputSpec(200f, TierLevel.FOURTH, R.string.php_200_word, R.string.php_200_word_full,
                    PhpCurrency.INSTANCE, false);
    public static final OutputSpec php500Preset =
            new OutputSpec(500f, TierLevel.FIFTH, R.string.php_500_word, R.string.php_500_word_full,
                    PhpCurrency.INSTANCE, false);

    public static final OutputSpec php1000Preset =
            new OutputSpec(1000f, TierLevel.SIXTH, R.string.php_1000_word, R.string.php_1000_word_full,
                    PhpCurrency.INSTANCE, false);


    /**
     * Same upper bound as the bhd table, with a lower bound of 8.
     */
    public static final IntRange2 sizeSpec2 = new IntRange2(8, 28);

    /**
     * Keys 2 to 7 follow the text order of the amounts ("100", "1000", "20", "200", "50", "500"),
     * so key 3 gives 1000 and key 4 gives 20; there is no key 1, so looking it up yields null.
     */
    public static final HashMap presetMap2 = MapFactory.mapOf(new Pair[] {
            new Pair<>(2, php100Preset),
            new Pair<>(3, php1000Preset),
            new Pair<>(4, php20Preset),
            new Pair<>(5, php200Preset),
            new Pair<>(6, php50Preset),
            new Pair<>(7, php500Preset)});
}

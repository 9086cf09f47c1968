/*
 * Static tables of four Icelandic krona word packs at 500, 1000, 5000 and 10000, each with a tier
 * level and short and full string resources, plus a limit range and a lookup map by integer key.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordPackTiers {
    /**
     * The final flag is true for the 500 and 1000 packs and false for the 5000 and 10000 packs.
     */
    public static final OutputSpec PACK_500 = new OutputSpec(500f, TierLevel.FIRST, R.string.isk_500_word, R.string.isk_500_word_full, IcelandicKrona.INSTANCE, true);
    public static final OutputSpec PACK_1000 = new OutputSpec(1000f, TierLevel.SECOND, R.string.isk_1000_word, R.string.isk_1000_word_full, IcelandicKrona.INSTANCE, true);
    public static final OutputSpec PACK_5000 = new OutputSpec(5000f, TierLevel.THIRD, R.string.isk_5000_word, R.string.isk_5000_word_full, IcelandicKrona.INSTANCE, false);
    public static final OutputSpec PACK_10000 = new OutputSpec(10000f, TierLevel.FOURTH, R.string.isk_10000_word, R.string.isk_10000_word_full, IcelandicKrona.INSTANCE, false);

    public static final IntRange2 PACK_LIMITS = new IntRange2(6, 28);

    /**
     * Keys do not follow size order: 2 maps to the 1000 pack, 3 to 10000, 4 to 500 and 5 to 5000.
     */
    public static final HashMap packsByCount = MapFactory.mapOf(new Pair[]{
            new Pair<>(3, PACK_10000),
            new Pair<>(4, PACK_500),
            new Pair<>(2, PACK_1000),
            new Pair<>(5, PACK_5000)
    });
}

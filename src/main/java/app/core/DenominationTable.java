/*
 * Defines the nine Vietnamese dong banknotes as OutputSpec constants and maps the integer codes 2
 * to 10 to them. Each constant holds a face value, a tier, short and full word resources, a
 * currency and a flag. Tiers rise with face value, from FIRST at 1,000 to NINTH at 500,000.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/** Maps class indices to VND banknote definitions. */
public abstract class DenominationTable {
    // Keys of the lookup map start at 2.

    public static final OutputSpec VND_1000 = new OutputSpec(
            1_000f, TierLevel.FIRST,
            R.string.vnd_1000_word, R.string.vnd_1000_word_full,
            VndCurrency.INSTANCE, true);

    public static final OutputSpec VND_2000 = new OutputSpec(
            2_000f, TierLevel.SECOND,
            R.string.vnd_2000_word, R.string.vnd_2000_word_full,
            VndCurrency.INSTANCE, true);

    public static final OutputSpec VND_5000 = new OutputSpec(
            5_000f, TierLevel.THIRD,
            R.string.vnd_5000_word, R.string.vnd_5000_word_full,
            VndCurrency.INSTANCE, true);

    /**
     * The final flag is true only for 1,000, 2,000 and 5,000, and every larger note passes false.
     */
    public static final OutputSpec VND_10000 = new OutputSpec(
            10_000f, TierLevel.FOURTH,
            R.string.vnd_10000_word, R.string.vnd_10000_word_full,
            VndCurrency.INSTANCE, false);

    public static final OutputSpec VND_20000 = new OutputSpec(
            20_000f, TierLevel.FIFTH,
            R.string.vnd_20000_word, R.string.vnd_20000_word_full,
            VndCurrency.INSTANCE, false);

    public static final OutputSpec VND_50000 = new OutputSpec(
            50_000f, TierLevel.SIXTH,
            R.string.vnd_50000_word, R.string.vnd_50000_word_full,
            VndCurrency.INSTANCE, false);

    public static final OutputSpec VND_100000 = new OutputSpec(
            100_000f, TierLevel.SEVENTH,
            R.string.vnd_100000_word, R.string.vnd_100000_word_full,
            VndCurrency.INSTANCE, false);

    public static final OutputSpec VND_200000 = new OutputSpec(
            200_000f, TierLevel.EIGHTH,
            R.string.vnd_200000_word, R.string.vnd_200000_word_full,
            VndCurrency.INSTANCE, false);
    public static final OutputSpec VND_500000 = new OutputSpec(
            500_000f,
            TierLevel.NINTH,
            R.string.vnd_500000_word,
            R.string.vnd_500000_word_full,
            VndCurrency.INSTANCE,
            false
    );
    /**
     * Starts at 11, one past the highest code in denominationsByCode, just as the LYD table's
     * range starts at 7 after its top code 6.
     */
    public static final IntRange2 range = new IntRange2(11, 28);
    /**
     * Codes follow the string order of the face values, not their numeric order: "1000", "10000",
     * "100000", "2000" and so on. So code 3 is 10,000 and code 5 is 2,000.
     */
    public static final HashMap denominationsByCode = MapFactory.hashMapOf(new Pair[]{new Pair(2, VND_1000), new Pair(3, VND_10000), new Pair(4, VND_100000), new Pair(5, VND_2000), new Pair(6, VND_20000), new Pair(7, VND_200000), new Pair(8, VND_5000), new Pair(9, VND_50000), new Pair(10, VND_500000)});
}

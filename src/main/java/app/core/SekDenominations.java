/*
 * Fixed catalogue of krona banknote specs. Six OutputSpec constants each hold a face value, a
 * tier, short and full word string resources, the krona locale and a boolean flag. LENGTH_RANGE
 * holds the bounds 8 and 28, and BY_ID maps integer ids to the specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class SekDenominations {

    /**
     * Tiers rise with face value, from FIRST for 20 up to SIXTH for 1000.
     */
    public static final OutputSpec TWENTY = new OutputSpec(
            20f,
            TierLevel.FIRST,
            R.string.sek_20_word,
            R.string.sek_20_word_full,
            KronaLocale.INSTANCE,
            true
    );
    public static final OutputSpec FIFTY= new OutputSpec(50f,
            TierLevel.SECOND,
            R.string.sek_50_word,
            R.string.sek_50_word_full,
            KronaLocale.INSTANCE,
            true
    );
    public static final OutputSpec HUNDRED = new OutputSpec(100f,
            TierLevel.THIRD,
            R.string.sek_100_word,
            R.string.sek_100_word_full,
            KronaLocale.INSTANCE,
            false
    );
    public static final OutputSpec TWO_HUNDRED= new OutputSpec(200f,
            TierLevel.FOURTH,
            R.string.sek_200_word,
            R.string.sek_200_word_full,
            KronaLocale.INSTANCE,
            false
    );
    public static final OutputSpec FIVE_HUNDRED = new OutputSpec(500f,
            TierLevel.FIFTH,
            R.string.sek_500_word,
            R.string.sek_500_word_full,
            KronaLocale.INSTANCE,
            false
    );
    public static final OutputSpec THOUSAND = new OutputSpec(1000f,
            TierLevel.SIXTH,
            R.string.sek_1000_word,
            R.string.sek_1000_word_full,
            KronaLocale.INSTANCE,
            false
    );

    public static final IntRange2 LENGTH_RANGE = new IntRange2(8,28);

    /**
     * Ids 2 to 7 do not follow face-value order: 2 is 100, 3 is 1000 and 4 is 20. Each spec
     * appears exactly once, and HashMap.get returns null for any other id, such as 0 or 1.
     */
    public static final HashMap<Integer,OutputSpec> BY_ID = MapFactory.fromPairs(new Pair[]{
            new Pair<>(2, SekDenominations.HUNDRED),
            new Pair<>(3, SekDenominations.THOUSAND),
            new Pair<>(4, SekDenominations.TWENTY),
            new Pair<>(5, SekDenominations.TWO_HUNDRED),
            new Pair<>(6, SekDenominations.FIFTY),
            new Pair<>(7, SekDenominations.FIVE_HUNDRED)});
}

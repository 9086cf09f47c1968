/*
 * Defines six denomination specs from 5 to 200. Each has a tier, short and full word string
 * resources, BynUnit and a boolean flag. The file also defines an IntRange2 and a map from integer
 * keys to those specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class StorageUnits {
    public static final OutputSpec five;
    public static final OutputSpec ten;
    public static final OutputSpec twenty;
    public static final OutputSpec fifty;
    public static final OutputSpec hundred;
    public static final OutputSpec twoHundred;
    public static final IntRange2 range;
    public static final HashMap lookup;

    static {
        // Only the 5 and 10 specs pass true for the final flag; the four larger ones pass false.
        five = new OutputSpec(5.0F,  TierLevel.FIRST, R.string.byn_5_word, R.string.byn_5_word_full, BynUnit.instance, true);
        ten = new OutputSpec(10.0F,   TierLevel.SECOND, R.string.byn_10_word, R.string.byn_10_word_full, BynUnit.instance, true);
        twenty = new OutputSpec(20.0F,  TierLevel.THIRD, R.string.byn_20_word, R.string.byn_20_word_full, BynUnit.instance, false);
        fifty = new OutputSpec(50.0F,  TierLevel.FOURTH, R.string.byn_50_word, R.string.byn_50_word_full, BynUnit.instance, false);
        hundred = new OutputSpec(100.0F,  TierLevel.FIFTH, R.string.byn_100_word, R.string.byn_100_word_full, BynUnit.instance, false);
        twoHundred = new OutputSpec(200.0F, TierLevel.SIXTH, R.string.byn_200_word, R.string.byn_200_word_full, BynUnit.instance, false);
        range = new IntRange2(8, 28);
        // Keys do not follow value order: key 2 maps to the 100 spec and key 5 to the 5 spec, so
        // callers must look specs up by key and not assume an order.
        lookup = MapFactory.mapOf(new Pair[] {
                new Pair(1, ten),
                new Pair(2, hundred),
                new Pair(3, twenty),
                new Pair(4, twoHundred),
                new Pair(5, five),
                new Pair(6, fifty)});
    }
}

/*
 * Builds eight OutputSpec constants at class load, one for each face value from 50 to 20000. Each
 * pairs a TierLevel, a short and a full word resource, LocalizedName.instance and a boolean flag.
 * The class also fixes an IntRange2 from 10 to 28 and a lookup map from the integer keys 1 to 8
 * onto those specs. The static block runs in source order, so every spec exists before the map
 * reads it.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CdfUnits {
    public static final OutputSpec cdf20000;
    public static final OutputSpec cdf10000;
    public static final OutputSpec cdf5000;
    public static final OutputSpec cdf1000;
    public static final OutputSpec cdf500;

    public static final HashMap cdfByLevel;

    public static final IntRange2 cdfRange;

    public static final OutputSpec cdf200;

    public static final OutputSpec cdf100;

    public static final OutputSpec cdf50;

    static {
        // TierLevel runs from FIRST to EIGHTH in ascending face value, and only the 50 and 100
        // specs pass true as the last argument.
        cdf50 = new OutputSpec(50.0f, TierLevel.FIRST, R.string.cdf_50_word, R.string.cdf_50_word_full, LocalizedName.instance, true);
        cdf100 = new OutputSpec(100.0f, TierLevel.SECOND, R.string.cdf_100_word, R.string.cdf_100_word_full, LocalizedName.instance, true);
        cdf200 = new OutputSpec(200.0f, TierLevel.THIRD, R.string.cdf_200_word, R.string.cdf_200_word_full, LocalizedName.instance, false);
        cdf500 = new OutputSpec(500.0f, TierLevel.FOURTH, R.string.cdf_500_word, R.string.cdf_500_word_full, LocalizedName.instance, false);
        cdf1000 = new OutputSpec(1000.0f, TierLevel.FIFTH, R.string.cdf_1000_word, R.string.cdf_1000_word_full, LocalizedName.instance, false);
        cdf5000 = new OutputSpec(5000.0f, TierLevel.SIXTH, R.string.cdf_5000_word, R.string.cdf_5000_word_full, LocalizedName.instance, false);
        cdf10000 = new OutputSpec(10000.0f, TierLevel.SEVENTH, R.string.cdf_10000_word, R.string.cdf_10000_word_full, LocalizedName.instance, false);
        cdf20000 = new OutputSpec(20000.0f, TierLevel.EIGHTH, R.string.cdf_20000_word, R.string.cdf_20000_word_full, LocalizedName.instance, false);
        cdfRange = new IntRange2(10, 28);
        // These pairs read the spec fields assigned just above; building the map earlier in the
        // block would store null values.
        Integer objInt1 = 1;
        Pair<Integer, OutputSpec> pair1 = new Pair<>(objInt1, cdf100);
        Integer objInt2 = 2;
        Pair<Integer, OutputSpec> pair2 = new Pair<>(objInt2, cdf1000);
        Integer objInt3 = 3;
        Pair<Integer, OutputSpec> pair3 = new Pair<>(objInt3, cdf10000);
        Integer objInt4 = 4;
        Pair<Integer, OutputSpec> pair4 = new Pair<>(objInt4, cdf200);
        Integer objInt5 = 5;
        Pair<Integer, OutputSpec> pair5 = new Pair<>(objInt5, cdf20000);
        Integer objInt6 = 6;
        Pair<Integer, OutputSpec> pair6 = new Pair<>(objInt6, cdf50);
        Integer objInt7 = 7;
        Pair<Integer, OutputSpec> pair7 = new Pair<>(objInt7, cdf500);
        Integer objInt8 = 8;
        Pair<Integer, OutputSpec> pair8 = new Pair<>(objInt8, cdf5000);
        // Keys do not follow face value: key 1 maps to 100, key 4 to 200 and key 6 to 50. Callers
        // must look up by key rather than assume ascending order.
        cdfByLevel = MapFactory.hashMapOf(new Pair[]{pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8});
    }
}

/*
 * Defines five CVE note levels as OutputSpec constants worth 200 to 5000. Each level carries a
 * level id, a short and a full word resource, and a flag that is true only for 200 and 500. The
 * class also holds an IntRange2 from 7 to 28 and a map from integer key to level.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Denominations for the CVE currency.
 */
public abstract class CveLevels {
    public static final OutputSpec CVE_200;
    public static final OutputSpec CVE_500;
    public static final OutputSpec CVE_1000;
    public static final OutputSpec CVE_2000;
    public static final OutputSpec CVE_5000;
    public static final IntRange2 DAY_RANGE;
    public static final HashMap LEVELS_BY_ID;

    static {
        CVE_200 = new OutputSpec(200.0F, CveLevelId.FIRST, R.string.cve_200_word, R.string.cve_200_word_full, OutputKind.DEFAULT, true);
        CVE_500 = new OutputSpec(500.0F, CveLevelId.SECOND, R.string.cve_500_word, R.string.cve_500_word_full, OutputKind.DEFAULT, true);
        CVE_1000 = new OutputSpec(1000.0F, CveLevelId.THIRD, R.string.cve_1000_word, R.string.cve_1000_word_full, OutputKind.DEFAULT, false);
        CVE_2000 = new OutputSpec(2000.0F, CveLevelId.FOURTH, R.string.cve_2000_word, R.string.cve_2000_word_full, OutputKind.DEFAULT, false);
        CVE_5000 = new OutputSpec(5000.0F, CveLevelId.FIFTH, R.string.cve_5000_word, R.string.cve_5000_word_full, OutputKind.DEFAULT, false);
        DAY_RANGE = new IntRange2(7, 28);
        // Keys do not follow value order: 1 is 1000, 2 is 200, 3 is 2000, 4 is 500 and 5 is 5000.
        // Lookups must go through this map rather than a list sorted by value.
        LEVELS_BY_ID = MapFactory.mapOf(
                new Pair<>(1, CVE_1000),
                new Pair<>(2, CVE_200),
                new Pair<>(3, CVE_2000),
                new Pair<>(4, CVE_500),
                new Pair<>(5, CVE_5000)
        );
    }
}

/*
 * Builds a static catalogue of six CRC output specs when the class loads. Each spec pairs a face
 * value with a tier from FIRST to SIXTH, a short and a full word string resource, and the CRC
 * currency. PRESETS_BY_ID maps the integer ids 1 to 6 to these specs, and BITS_RANGE holds an
 * integer range created from 8 and 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CrcPresets {
    public static final IntRange2 BITS_RANGE;
    public static final OutputSpec CRC_1000;
    public static final OutputSpec CRC_10000;
    public static final OutputSpec CRC_2000;
    public static final OutputSpec CRC_20000;
    public static final OutputSpec CRC_5000;
    public static final OutputSpec CRC_50000;
    public static final HashMap PRESETS_BY_ID;

    static {
        TierLevel firstTier = TierLevel.FIRST;
        // Only the 1000 and 2000 specs pass true as the last constructor argument; the four higher
        // values pass false.
        CRC_1000 = new OutputSpec(1000.0f, firstTier, R.string.crc_1000_word, R.string.crc_1000_word_full, CrcCurrency.CRC, true);
        TierLevel secondTier = TierLevel.SECOND;
        CRC_2000 = new OutputSpec(2000.0f, secondTier, R.string.crc_2000_word, R.string.crc_2000_word_full, CrcCurrency.CRC, true);
        TierLevel thirdTier = TierLevel.THIRD;
        CRC_5000 = new OutputSpec(5000.0f, thirdTier, R.string.crc_5000_word, R.string.crc_5000_word_full, CrcCurrency.CRC, false);
        TierLevel fourthTier = TierLevel.FOURTH;
        CRC_10000 = new OutputSpec(10000.0f, fourthTier, R.string.crc_10000_word, R.string.crc_10000_word_full, CrcCurrency.CRC, false);
        TierLevel fifthTier = TierLevel.FIFTH;
        CRC_20000 = new OutputSpec(20000.0f, fifthTier, R.string.crc_20000_word, R.string.crc_20000_word_full, CrcCurrency.CRC, false);
        TierLevel sixthTier = TierLevel.SIXTH;
        CRC_50000 = new OutputSpec(50000.0f, sixthTier, R.string.crc_50000_word, R.string.crc_50000_word_full, CrcCurrency.CRC, false);
        BITS_RANGE = new IntRange2(8, 28);
        // Ids do not follow face-value order: id 2 maps to CRC_10000 and id 3 to CRC_2000. Look
        // specs up by id rather than assuming that larger ids mean larger values.
        Pair[] pairs = {new Pair(1, CRC_1000), new Pair(2, CRC_10000), new Pair(3, CRC_2000), new Pair(4, CRC_20000), new Pair(5, CRC_5000), new Pair(6, CRC_50000)};
        PRESETS_BY_ID = MapFactory.hashMapOf(pairs);
    }
}

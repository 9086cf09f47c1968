/*
 * Maps a note's rank to a vibration signal. changePatternSpeed builds the off/on timings, and the
 * other methods derive the total length and the VibrationEffect objects from those same timings.
 */
package app.core;

import android.os.VibrationEffect;

/**
 * The rank of a note within its currency, from the lowest value (FIRST) upwards, and the vibration
 * pattern that tells it: as many pulses as the rank (FIRST one pulse, TWELFTH twelve), each
 * {@link #PULSE_MS} long with {@link #GAP_MS} between them. The tree holds no table of the
 * patterns; this one is ours. A speed scale multiplies every timing (slow 1.4, fast 0.7).
 */
public enum TierLevel {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH, TWELFTH;

    public static final long PULSE_MS = 200;
    public static final long GAP_MS = 200;

    /** Off/on timings as {@link android.os.Vibrator#vibrate(long[], int)} takes them, scaled. */
    public final long[] changePatternSpeed(float scale) {
        // Two entries per rank: SECOND (ordinal 1) gets four, [0, 200, 200, 200] at scale 1, which
        // is an immediate pulse, a gap, and a pulse. The pattern ends on a pulse, not on a gap.
        long[] pattern = new long[2 * (ordinal() + 1)];
        for (int i = 0; i < pattern.length; i++) {
            // Starts at once: the first "off" segment is 0.
            long ms = i == 0 ? 0 : (i % 2 == 1 ? PULSE_MS : GAP_MS);
            // The product is a float, and Math.round gives the nearest whole millisecond: at scale
            // 1.4 a 200 ms pulse becomes 280.
            pattern[i] = Math.round(ms * scale);
        }
        return pattern;
    }

    public final long getPatternDurationWithSpeed(float scale) {
        // For rank n at scale 1 the sum is 200 × (2n − 1): FIRST lasts 200 ms and TWELFTH 4600 ms.
        long total = 0;
        for (long ms : changePatternSpeed(scale)) {
            total += ms;
        }
        return total;
    }

    public final VibrationEffect changeVibrationEffectSpeed(float scale) {
        // A repeat index of −1 plays the waveform once.
        return VibrationEffect.createWaveform(changePatternSpeed(scale), -1);
    }

    /** The same pulses at full strength, for vibrators with amplitude control. */
    public final VibrationEffect changeHapticSpeed(float scale) {
        long[] timings = changePatternSpeed(scale);
        int[] amplitudes = new int[timings.length];
        // Odd indexes are the pulses; the even, off segments keep the default 0. 255 is the
        // highest amplitude createWaveform accepts.
        for (int i = 1; i < amplitudes.length; i += 2) {
            amplitudes[i] = 255;
        }
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }

    /**
     * Amplitudes do not change timing, so the length equals the plain pattern's.
     */
    public final long getHapticSpeedWithSpeed(float scale) {
        return getPatternDurationWithSpeed(scale);
    }
}

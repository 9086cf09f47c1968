/*
 * Converter whose static helper scales an amount in a TimeSpanUnit by that unit's millisecond
 * factor; the constructor only passes 0 to the base converter.
 */
package app.core;

public class DurationConverter extends BaseConverter {
    public DurationConverter() {
        super(0);
    }

    // Converts to milliseconds, saturating at 4611686018427387903L.
    public static final long toMillis(long amount, TimeSpanUnit timeUnit) {
        long delay;
        // A null unit fails here with NullPointerException before the switch.
        timeUnit.getClass();
        switch (timeUnit) {
            case DAYS:
                delay = 86400000L;
                break;
            case HOURS:
                delay = 3600000L;
                break;
            case MINUTES:
                delay = 60000L;
                break;
            case SECONDS:
                delay = 1000L;
                break;
            case MILLISECONDS:
                delay = 1L;
                break;
            default:
                // Any other unit is reported through Failures together with its value.
                Failures.throwWithValue(timeUnit, "Wrong unit for millisMultiplier: ");
                return 0L;
        }
        if (amount == 0L) {
            return 0L;
        }
        if (amount == 1L) {
            if (delay <= 4611686018427387903L) {
                return delay;
            }
        } else if (delay == 1L) {
            if (amount <= 4611686018427387903L) {
                return amount;
            }
        } else {
            // Sum of the two bit lengths bounds the product's bit length. Below 63 the product is
            // under 2^62, so within the cap: 5 days is 3 bits plus 27 bits for 86400000, 30 in
            // all, so 432000000 is returned directly.
            int bits = 128 - Long.numberOfLeadingZeros(amount) - Long.numberOfLeadingZeros(delay);
            if (bits < 63) {
                return amount * delay;
            }
            // At exactly 63 bits the product may or may not pass the cap, so it is computed and
            // compared.
            if (bits <= 63) {
                long product = amount * delay;
                if (product <= 4611686018427387903L) {
                    return product;
                }
            }
        }
        // Products above the cap, including every case over 63 bits, saturate here.
        return 4611686018427387903L;
    }
}

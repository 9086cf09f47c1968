/*
 * Converts between wp0 duration values and ISO 8601 strings. default_ parses the string read from
 * the reader with my1.const_ and wraps the result in wp0. else_ splits a value into hours,
 * minutes, seconds and nanoseconds and hands text such as PT1H1M1S to the encoder.
 */
package app.core;

public final class DurationIsoSerializer implements rp1 {
    public static final DurationIsoSerializer INSTANCE;
    public static final zj2 descriptor;

    static {
        DurationIsoSerializer durationIsoSerializer = new DurationIsoSerializer();
        INSTANCE = durationIsoSerializer;
        descriptor = new zj2("kotlin.time.Duration", yj2.implements_);
    }

    @Override // o.rp1
    public final Object default_(ej0 primitiveReader) {
        long parsed;
        String str = primitiveReader.throws_();
        try {
            parsed = my1.const_(str);
            // A result equal to wp0.w is rejected; IllegalStateException is not an
            // IllegalArgumentException, so it escapes the catch below unwrapped.
            if (parsed == wp0.w) {
                throw new IllegalStateException("invariant failed");
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(StringUtils.concat("Invalid ISO duration string format: '", str, "'."), e);
        }
        return new wp0(parsed);
    }

    @Override // o.rp1
    public final void else_(b93 encoder, Object obj) {
        int i;
        int i2;
        long j;
        long j2 = ((wp0) obj).d;
        StringBuilder sb = new StringBuilder();
        if (j2 < 0) {
            sb.append('-');
        }
        sb.append("PT");
        boolean z = false;
        if (j2 < 0) {
            // absolute value of the raw duration, keeping the unit bit
            j = (-(j2 >> 1) << 1) + ((int) j2 & 1);
            int i3 = xp0.else_;
        } else {
            j = j2;
        }
        long convertTo = wp0.public_(j, bq0.HOURS);
        if (wp0.break_(j)) {
            i = 0;
        } else {
            i = (int) (wp0.public_(j, bq0.MINUTES) % ((long) 60));
        }
        if (wp0.break_(j)) {
            i2 = 0;
        } else {
            i2 = (int) (wp0.public_(j, bq0.SECONDS) % ((long) 60));
        }
        int nanosecondsComponent = wp0.goto_(j);
        // When break_ holds for the raw value, hours become a fixed thirteen-digit number while
        // minutes and seconds stay zero.
        if (wp0.break_(j2)) {
            convertTo = 9999999999999L;
        }
        boolean z2 = convertTo != 0;
        boolean z3 = (i2 == 0 && nanosecondsComponent == 0) ? false : true;
        // Minutes appear when nonzero or when both hours and seconds are present, so 3605 seconds
        // gives PT1H0M5S.
        if (i != 0 || (z3 && z2)) {
            z = true;
        }
        if (z2) {
            sb.append(convertTo);
            sb.append('H');
        }
        if (z) {
            sb.append(i);
            sb.append('M');
        }
        // Seconds are written when nonzero or when no other part was, so a zero duration still
        // yields a seconds part.
        if (z3 || (!z2 && !z)) {
            wp0.protected_(sb, i2, nanosecondsComponent, 9, "S", true);
        }
        encoder.class_(sb.toString());
    }

    @Override // o.rp1
    public final e13 instanceof_() {
        return descriptor;
    }
}

package app.core;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class ZoneOffsetParser {
    public static final LazyValue2 FORMAT_18 = new LazyValue2(new FactorySwitch(18), null, 2, null);
    public static final LazyValue2 FORMAT_19 = new LazyValue2(new FactorySwitch(19), null, 2, null);
    public static final LazyValue2 FORMAT_20 = new LazyValue2(new FactorySwitch(20), null, 2, null);

    public static final ZoneOffsetWrapper parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            // Parse errors throw DateTimeParseException, a subtype of DateTimeException, so they
            // are caught below.
            ZoneOffset parse = (ZoneOffset) dateTimeFormatter.parse(str, new ZoneOffsetQuery());
            return new ZoneOffsetWrapper(parse);
        } catch (DateTimeException e) {
            // Callers see InvalidArgumentException wrapping the cause instead of
            // DateTimeException.
            throw new InvalidArgumentException(e);
        }
    }
}

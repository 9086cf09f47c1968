/*
 * Parses text into a kotlinx-datetime UtcOffset using a given java.time formatter. It also holds
 * three formats built on first use from LazyInitializers 18, 19 and 20.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.datetime.UtcOffset;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class ZoneOffsetParser {
    public static final Lazy FORMAT_18 = LazyKt.lazy(new LazyInitializers(18));
    public static final Lazy FORMAT_19 = LazyKt.lazy(new LazyInitializers(19));
    public static final Lazy FORMAT_20 = LazyKt.lazy(new LazyInitializers(20));

    public static final UtcOffset parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            // The query result is cast to ZoneOffset. Any DateTimeException, whether from bad text
            // or a missing offset, is rethrown as InvalidArgumentException with the original as
            // its cause.
            ZoneOffset parse = (ZoneOffset) dateTimeFormatter.parse(str, new ZoneOffsetQuery());
            return new UtcOffset(parse);
        } catch (DateTimeException e) {
            throw new InvalidArgumentException(e);
        }
    }
}

package app.core;

import com.google.common.base.Preconditions;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Reads a JSON value into unmodifiable lists and maps, strings, numbers, booleans or
 * {@code null}.
 */
public abstract class JsonValueReader {
    public static final Logger logger = Logger.getLogger(JsonValueReader.class.getName());

    public static Object readValue(JsonReader reader) throws MalformedJsonException {
        // Fails with "unexpected end of JSON" when no value is left to read.
        Preconditions.implements_("unexpected end of JSON", reader.catch_());
        switch (reader.e()) {
            case BEGIN_ARRAY:
                reader.default_();
                ArrayList list = new ArrayList();
                while (reader.catch_()) {
                    // Nested values are read recursively, so nesting depth is bounded by the
                    // thread stack.
                    list.add(readValue(reader));
                }
                boolean endArrayCheck = reader.e() == JsonToken.END_ARRAY;
                // After the elements the next token must end the array, otherwise this fails with
                // the token text.
                Preconditions.
                        implements_("Bad token: ".concat(reader.final_(false)), endArrayCheck);
                reader.break_();
                return Collections.unmodifiableList(list);
            case BEGIN_OBJECT:
                reader.protected_();
                // LinkedHashMap keeps keys in input order; a duplicate key replaces the earlier
                // value but keeps its first position.
                Map<String, Object> map = new LinkedHashMap();
                while (reader.catch_()) {
                    map.put(reader.native_(), readValue(reader));
                }
                boolean endObjectCheck = reader.e() == JsonToken.END_OBJECT;
                Preconditions.
                        implements_("Bad token: ".concat(reader.final_(false)), endObjectCheck);
                reader.throws_();
                // Lists and maps are returned unmodifiable.
                return Collections.unmodifiableMap(map);
            case STRING:
                return reader.b();
            case NUMBER:
                return reader.for_();
            case BOOLEAN:
                return reader.try_();
            case NULL:
                reader.private_();
                return null;
            default:
                // Any other token fails with its text.
                ErrorThrower.failIllegalStateMessage("Bad token: ".
                        concat(reader.final_(false)));
                return null;
        }
    }
}

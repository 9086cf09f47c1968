/*
 * Walks a Gson JsonReader recursively from the current token and builds nested values depth first.
 * Each array or object is read up to its end token and wrapped as unmodifiable before it is
 * returned.
 */
package app.core;

import com.google.common.base.Preconditions;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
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

    public static Object readValue(JsonReader reader) throws IOException {
        // Throws IllegalStateException when no value remains, for example at the end of an array
        // or of the document.
        Preconditions.checkState(reader.hasNext(), "unexpected end of JSON");
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                reader.beginArray();
                ArrayList list = new ArrayList();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                // Once hasNext is false, the next token must close the array; any other token
                // raises IllegalStateException with the reader's path.
                boolean endArrayCheck = reader.peek() == JsonToken.END_ARRAY;
                Preconditions.
                        checkState(endArrayCheck, "Bad token: ".concat(reader.getPath()));
                reader.endArray();
                return Collections.unmodifiableList(list);
            case BEGIN_OBJECT:
                reader.beginObject();
                // LinkedHashMap keeps members in document order; a repeated name keeps its later
                // value.
                Map<String, Object> map = new LinkedHashMap();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                boolean endObjectCheck = reader.peek() == JsonToken.END_OBJECT;
                Preconditions.
                        checkState(endObjectCheck, "Bad token: ".concat(reader.getPath()));
                reader.endObject();
                return Collections.unmodifiableMap(map);
            case STRING:
                return reader.nextString();
            case NUMBER:
                // Every number becomes a Double: 3 reads as 3.0, and integers beyond 2^53 lose
                // precision.
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Reached for a token that cannot start a value, such as a member name.
                ErrorThrower.failIllegalStateMessage("Bad token: ".
                        concat(reader.getPath()));
                return null;
        }
    }
}

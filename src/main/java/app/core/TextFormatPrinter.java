/*
 * Renders a protobuf lite message as indented text-format output by reflection. printMessage finds
 * fields by pairing the message's public no-argument getters with its setters and has-methods,
 * decides whether each field is present, and passes its value to printField. printField writes one
 * line per value and recurses into lists, maps, map entries and nested messages, adding two spaces
 * per level. Fields appear in alphabetical order of getter name, followed by unknown fields;
 * indent writes leading spaces from a fixed buffer.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

    /**
     * Spaces used for indentation.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void printField(StringBuilder str, int indent, String name, Object value) {
        // Repeated values are expanded so each element gets its own line under the same name; a
        // map becomes one entry block per entry.
        if (value instanceof List) {
            for (Object object : (List<?>) value) {
                printField(str, indent, name, object);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                printField(str, indent, name, entry);
            }
        } else {
            str.append('\n');
            indent(indent, str);
            if (!name.isEmpty()) {
                final StringBuilder sb = new StringBuilder();

                // Converts the camel-case name to snake case, so "FooBar" becomes "foo_bar".
                // Numeric names of unknown fields pass through unchanged, and an empty name is
                // written as is.
                sb.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        sb.append("_");
                    }
                    sb.append(Character.toLowerCase(ch));
                }

                name = sb.toString();
            }
            str.append(name);
            if (value instanceof String) {
                // Strings are encoded as UTF-8 and then escaped the same way as byte strings.
                str.append(": \"")
                        .append(Log2.escapeBytes(new ByteString(((String) value).getBytes(ProtoCharsets.UTF_8))))
                        .append('"');
            } else if (value instanceof ByteString) {
                str.append(": \"").append(Log2.escapeBytes((ByteString) value)).append('"');
            } else if (value instanceof GeneratedMessageLite) {
                str.append(" {");
                // Nested messages print at indent + 2 and close with a brace back at the current
                // indent.
                printMessage((GeneratedMessageLite) value, str, indent + 2);
                str.append("\n");
                indent(indent, str);
                str.append("}");
            } else if (value instanceof Map.Entry) {
                str.append(" {");
                // Key and value are nested one level deeper.
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
                printField(str, indent + 2, "key", entry.getKey());
                printField(str, indent + 2, "value", entry.getValue());
                str.append("\n");
                indent(indent, str);
                str.append("}");
            } else {
                str.append(": ").append(value);
            }
        }
    }

    public static void printMessage(GeneratedMessageLite message, StringBuilder buf, int indent) {
        Set<String> setters = new HashSet<>();
        Map<String, Method> hasMethods = new HashMap<>();
        // A TreeMap, so fields print in alphabetical order of getter name.
        Map<String, Method> getters = new TreeMap<>();
        // getDeclaredMethods returns only methods declared on the message class itself, including
        // non-public ones.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }

            // Setters are collected before the public check, so non-public setters still mark a
            // getter as a field accessor.
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
                continue;
            }

            if (!Modifier.isPublic(method.getModifiers())) {
                continue;
            }
            if (method.getParameterTypes().length != 0) {
                continue;
            }
            if (method.getName().startsWith("has")) {
                hasMethods.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                getters.put(method.getName(), method);
            }
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String suffix = entry.getKey().substring(3);
            // A getter such as getFooList that returns List prints as repeated field Foo.
            // OrBuilderList views and a bare getList are excluded.
            if (suffix.endsWith("List")
                    && !suffix.endsWith("OrBuilderList")
                    && !suffix.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    String singular = suffix.substring(0, suffix.length() - "List".length());
                    Object list = GeneratedMessageLite.invokeGetter(getter, message);
                    printField(buf, indent, singular, list);
                    continue;
                }
            }
            // Likewise, getFooMap returning Map prints as map field Foo, but only when the getter
            // is public and not deprecated.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class) && !getter
                        .isAnnotationPresent(Deprecated.class) && Modifier
                        .isPublic(getter.getModifiers())) {
                    String singular = suffix.substring(0, suffix.length() - "Map".length());
                    Object map = GeneratedMessageLite.invokeGetter(getter, message);
                    printField(buf, indent, singular, map);
                    continue;
                }
            }
            // Any other getter without a matching set method is not treated as a field.
            if (!setters.contains("set" + suffix)) {
                continue;
            }
            // getFooBytes is skipped when getFoo also exists, so a string field prints once.
            if (suffix.endsWith("Bytes") && getters
                    .containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                // bytes that are also available as string
                continue;
            }
            Method getter = entry.getValue();
            Method hasMethod = hasMethods.get("has" + suffix);
            if (getter != null) {
                final Object value = GeneratedMessageLite.invokeGetter(getter, message);
                final boolean shouldPrint;

                if (hasMethod == null) {
                    // Without a has-method, fields holding their default value are skipped
                    final boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !((Boolean) value).booleanValue();
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        // Comparing raw bits makes -0.0 count as non-default, so it is printed
                        // while 0.0 is not.
                        isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                    } else if (value instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString) {
                        isDefault = value.equals(ByteString.EMPTY);
                    } else if (value instanceof AbstractMessage) {
                        // A nested message counts as default only when it is the default instance
                        // itself, compared by identity.
                        isDefault = value == ((GeneratedMessageLite) (AbstractMessage) value)
                                .defaultInstance(DynamicMethodType.GET_DEFAULT_INSTANCE);
                    } else if (value instanceof Enum) {
                        isDefault = ((Enum<?>) value).ordinal() == 0;
                    } else {
                        isDefault = false;
                    }
                    shouldPrint = !isDefault;
                } else {
                    // With a has-method, presence alone decides, so an explicitly set default
                    // value is still printed.
                    shouldPrint = (Boolean) GeneratedMessageLite.invokeGetter(hasMethod, message);
                }

                if (shouldPrint) {
                    printField(buf, indent, suffix, value);
                }
            }
        }

        UnknownFieldSet unknown = message.unknownFields;
        if (unknown != null) {
            for (int i = 0; i < unknown.count; i++) {
                // A wire tag's low three bits hold the wire type, so shifting them off leaves the
                // field number. Tag 18 gives field 2, printed under the name "2".
                int field = unknown.tags[i] >>> 3;
                printField(buf, indent, String.valueOf(field), unknown.values[i]);
            }
        }
    }

    public static void indent(int indent, StringBuilder str) {
        // Appends spaces in chunks of at most 80, so indent 100 writes 80 then 20; zero or a
        // negative indent writes nothing.
        for (; indent > 0; indent -= SPACES.length) {
            str.append(SPACES, 0, Math.min(SPACES.length, indent));
        }
    }
}

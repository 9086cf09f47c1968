/*
 * Collects what a reflected service method declares, to describe the request it makes. The
 * constructor reads the method's annotations, generic parameter types and per-parameter
 * annotations once. parseHttpMethodAndPath then records the single HTTP method, whether a body is
 * allowed, the relative URL and its {name} placeholders. parseParameterType rejects generic
 * parameter types. The got- and encoding flags track which annotations have been seen.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RequestFactoryBuilder {
    /**
     * A valid parameter name is a letter followed by letters, digits, underscores or hyphens.
     */
    public static final Pattern PARAM_NAME_REGEX = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");
    /**
     * Group 1 captures the name inside braces: "{id}" yields "id", while "{1id}" does not match.
     */
    public static final Pattern PARAM_URL_REGEX = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
    public boolean bodyAllowed;
    public MediaType2 contentType;
    public final Bridge factory;
    public boolean formEncoded;
    public boolean gotBody;
    public boolean gotField;
    public boolean gotHeaders;
    public boolean gotPart;
    public boolean gotPath;
    public boolean gotQuery;
    public boolean gotUrl;
    public boolean hasBody;
    public Headers headers;
    public String httpMethod;
    public boolean isSuspend;
    public final Method method;
    public final Annotation[] methodAnnotations;
    public boolean multipartEncoded;
    public LinkedHashSet relativeUrlParamNames;
    public String relativeUrl;
    public final Annotation[][] parameterAnnotationsArray;
    public final Type[] parameterTypes;
    public BaseAdapter2[] parameterHandlers;
    public final Class serviceClass;

    public RequestFactoryBuilder(Bridge bridge, Class cls, Method method) {
        this.factory = bridge;
        this.serviceClass = cls;
        this.method = method;
        this.methodAnnotations = method.getAnnotations();
        this.parameterTypes = method.getGenericParameterTypes();
        this.parameterAnnotationsArray = method.getParameterAnnotations();
    }

    /**
     * Each of the eight primitive classes maps to its wrapper class. Any other class, including
     * void.class and the wrappers themselves, comes back unchanged.
     */
    public static Class boxIfPrimitive(Class cls) {
        if (boolean.class == cls) {
            return Boolean.class;
        }
        if (byte.class == cls) {
            return Byte.class;
        }
        if (char.class == cls) {
            return Character.class;
        }
        if (double.class == cls) {
            return Double.class;
        }
        if (float.class == cls) {
            return Float.class;
        }
        if (int.class == cls) {
            return Integer.class;
        }
        if (long.class == cls) {
            return Long.class;
        }
        return short.class == cls ? Short.class : cls;
    }

    public final void parseHttpMethodAndPath(String str, String str2, boolean z) {
        String str3 = this.httpMethod;
        Method method = this.method;
        // httpMethod must still be null. A second HTTP-method annotation on the same method
        // throws, and the message names both methods.
        if (str3 != null) {
            throw ServiceMethodErrors.methodArgumentException(method, null, "Only one HTTP method is allowed. Found: %s and %s.", str3, str);
        }
        this.httpMethod = str;
        this.bodyAllowed = z;
        // An empty path stops here, after the method and body flag are recorded. relativeUrl and
        // relativeUrlParamNames are left untouched.
        if (str2.isEmpty()) {
            return;
        }
        // 63 is '?'. Only text after it is checked, and a trailing '?' with nothing after it is
        // skipped. For example, "users/{id}?sort={s}" throws on "sort={s}", but
        // "users/{id}?sort=asc" passes.
        int indexOf = str2.indexOf(63);
        Pattern pattern = PARAM_URL_REGEX;
        if (indexOf != -1 && indexOf < str2.length() - 1) {
            String substring = str2.substring(indexOf + 1);
            if (pattern.matcher(substring).find()) {
                throw ServiceMethodErrors.methodArgumentException(method, null, "URL query string \"%s\" must not have replace block. For dynamic query parameters use @Query.", substring);
            }
        }
        this.relativeUrl = str2;
        // Placeholder names are gathered from the whole path in first-seen order, and repeats
        // collapse: "{a}/{b}/{a}" gives [a, b].
        Matcher matcher = pattern.matcher(str2);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        while (matcher.find()) {
            linkedHashSet.add(matcher.group(1));
        }
        this.relativeUrlParamNames = linkedHashSet;
    }

    public final void parseParameterType(int i, Type type) {
        // Throws with the parameter index when the type holds a type variable or wildcard, such as
        // List<T>; otherwise it does nothing.
        if (ServiceMethodErrors.containsTypeVariable(type)) {
            throw ServiceMethodErrors.methodArgumentExceptionNoCause(this.method, i, "Parameter type must not include a type variable or wildcard: %s", new Object[]{type});
        }
    }
}

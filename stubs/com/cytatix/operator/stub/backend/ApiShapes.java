// Stand-in for the company's backend (part of the loopback test server): learns, from the app's own
// Retrofit interface KpOperatorApi, which response shape each POST path expects (void, object, id,
// flag, list, page), so the generic store answers in the envelope the app parses. Read by
// reflection at run time, so this stand-in compiles with the JDK and Gson alone.
package com.cytatix.operator.stub.backend;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final class ApiShapes {

    /** What the data part of the answer must look like. */
    enum Kind { VOID, OBJECT, NUM, BOOL, STR, LIST, PAGE, RAW }

    /** The data's kind, and its element or data class when known (for its id field), else null. */
    record Shape(Kind kind, Class<?> dataClass) { }

    static final String API_CLASS = "com.cytatix.operator.remote.KpOperatorApi";

    private final Map<String, Shape> byPath = new HashMap<>();

    ApiShapes(ClassLoader loader) {
        Method[] methods;
        try {
            methods = Class.forName(API_CLASS, false, loader).getDeclaredMethods();
        } catch (Throwable notOnClassPath) {
            return; // the store then guesses the shape from the path's verb
        }
        for (Method m : methods) {
            try {
                String path = postPath(m);
                if (path != null) byPath.put(normalize(path), shapeOf(m.getGenericReturnType()));
            } catch (Throwable unreadable) { // a model class is missing: the path falls back to its verb
            }
        }
    }

    Shape get(String path) {
        return byPath.get(path);
    }

    Map<String, Shape> all() {
        return byPath;
    }

    /** "/corp/server/ping?x" -> "corp/server/ping", as the paths are matched. */
    static String normalize(String path) {
        return path.replaceFirst("^/+", "").replaceFirst("\\?.*$", "");
    }

    private static String postPath(Method m) throws Exception {
        for (Annotation a : m.getDeclaredAnnotations()) {
            if (a.annotationType().getName().equals("retrofit2.http.POST")) {
                return (String) a.annotationType().getMethod("value").invoke(a);
            }
        }
        return null;
    }

    private static Shape shapeOf(Type observable) {
        Type envelope = observable instanceof ParameterizedType
                ? ((ParameterizedType) observable).getActualTypeArguments()[0] : observable;
        if (envelope instanceof Class) {
            Class<?> c = (Class<?>) envelope;
            return c.getSimpleName().equals("ApiVoidResp") ? new Shape(Kind.VOID, null) : new Shape(Kind.RAW, c);
        }
        if (!(envelope instanceof ParameterizedType)) return new Shape(Kind.OBJECT, null);
        ParameterizedType p = (ParameterizedType) envelope;
        String raw = ((Class<?>) p.getRawType()).getSimpleName();
        Type arg = p.getActualTypeArguments()[0];
        switch (raw) {
            case "ApiRespPageList":
            case "ApiRespExtPageList":
                return new Shape(Kind.PAGE, classOf(arg));
            case "ApiRespList":
            case "ApiRespExtendList":
                return new Shape(Kind.LIST, classOf(arg));
            case "ApiResp":
            case "ApiRespExt":
                return dataShape(arg);
            default:
                return new Shape(Kind.RAW, (Class<?>) p.getRawType());
        }
    }

    private static Shape dataShape(Type data) {
        if (data instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) data).getRawType();
            if (Collection.class.isAssignableFrom(raw)) {
                return new Shape(Kind.LIST, classOf(((ParameterizedType) data).getActualTypeArguments()[0]));
            }
            return new Shape(Kind.OBJECT, Map.class.isAssignableFrom(raw) ? null : raw);
        }
        Class<?> c = classOf(data);
        if (c == null || c == Object.class || Map.class.isAssignableFrom(c)) return new Shape(Kind.OBJECT, null);
        if (c.isArray() || Collection.class.isAssignableFrom(c)) return new Shape(Kind.LIST, null);
        if (c == Boolean.class || c == boolean.class) return new Shape(Kind.BOOL, null);
        if (c == String.class) return new Shape(Kind.STR, null);
        if (Number.class.isAssignableFrom(c) || (c.isPrimitive() && c != void.class)) {
            return new Shape(Kind.NUM, null);
        }
        return new Shape(Kind.OBJECT, c);
    }

    private static Class<?> classOf(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        return null;
    }

    /**
     * The id field of a model class: a long/int field named "...Id" (not corpId) whose stem is in
     * the class name or in the resource path, e.g. Customer.customerId, Port.portId.
     */
    static String idFieldOf(Class<?> c, String resource) {
        if (c == null || c.getName().startsWith("java.")) return null;
        String cls = c.getSimpleName().toLowerCase();
        String res = resource.replace("_", "").replace("/", " ").toLowerCase();
        String byRes = null;
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                String n = f.getName();
                Class<?> t = f.getType();
                boolean numeric = t == long.class || t == Long.class || t == int.class || t == Integer.class;
                if (Modifier.isStatic(f.getModifiers()) || !numeric || !n.endsWith("Id") || n.equals("corpId")) {
                    continue;
                }
                String stem = n.substring(0, n.length() - 2).toLowerCase();
                if (stem.isEmpty()) continue;
                if (cls.startsWith(stem)) return n;
                if (byRes == null && res.contains(stem)) byRes = n;
            }
        }
        return byRes;
    }
}

// Stand-in for Firebase Firestore (not served by any registry here): converts Java objects to stored values and back.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects are read through public getters (getX / isX) and public fields, and written through
 * public setters (setX) and public fields. A property is left out both ways when its getter or
 * its field (of any visibility) carries {@link Exclude}. A property whose getter or field carries
 * {@link ServerTimestamp} and holds null is stored as the time of the write. Enums are stored by
 * name, whole numbers as Long, other numbers as Double, Dates as Timestamps.
 */
final class PojoMapper {

    private static final String TAG = "Firestore";
    private static final int MAX_DEPTH = 500;
    private static final Map<Class<?>, Bean> BEANS = new ConcurrentHashMap<>();

    private PojoMapper() {
    }

    /** The fields of a document given as a Map or an object. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocumentData(Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Object plain = toPlain(data, 0);
        if (!(plain instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable object, but it was of type: " + data.getClass().getName());
        }
        return (Map<String, Object>) plain;
    }

    static Object toPlain(Object value) {
        return toPlain(value, 0);
    }

    private static Object toPlain(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates there's an object cycle");
        }
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Timestamp || value instanceof DocumentReference) {
            return value;
        }
        // Short and Byte are widened to Long here, whereas Firebase's mapper throws for numbers of
        // those types as unsupported.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), toPlain(e.getValue(), depth + 1));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(toPlain(item, depth + 1));
            }
            return out;
        }
        if (value instanceof Collection) {
            throw new IllegalArgumentException("Serializing Collections is not supported, please use Lists instead");
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (value instanceof Character || value instanceof Number) {
            throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
        }
        return beanToMap(value, depth);
    }

    private static Map<String, Object> beanToMap(Object bean, int depth) {
        Bean info = bean(bean.getClass());
        Map<String, Object> out = new LinkedHashMap<>();
        for (Property p : info.properties.values()) {
            if (p.getter == null && p.publicField == null) {
                continue;
            }
            Object value;
            try {
                value = p.getter != null ? p.getter.invoke(bean) : p.publicField.get(bean);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not read property " + p.name + " of " + bean.getClass().getName(), e);
            }
            if (value == null && p.serverTimestamp) {
                // The time comes from this device's clock at the moment of conversion; Firebase
                // instead writes a marker that the server replaces with its own commit time.
                value = Timestamp.now();
            }
            out.put(p.name, toPlain(value, depth + 1));
        }
        return out;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(convert(data, type, 0));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type, int depth) {
        if (depth > MAX_DEPTH) {
            throw new RuntimeException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates there's an object cycle");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            if (value == null) {
                return null;
            }
            if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
                if (!(value instanceof List)) {
                    throw new RuntimeException("Expected a List while deserializing, but got a " + value.getClass().getName());
                }
                List<Object> out = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    out.add(convert(item, pt.getActualTypeArguments()[0], depth + 1));
                }
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) {
                    throw new RuntimeException("Expected a Map while deserializing, but got a " + value.getClass().getName());
                }
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                    out.put(e.getKey(), convert(e.getValue(), pt.getActualTypeArguments()[1], depth + 1));
                }
                return out;
            }
            return convert(value, raw, depth);
        }
        if (!(type instanceof Class)) {
            // type variables and wildcards are read as plain values
            return Values.deepCopy(value);
        }
        Class<?> cls = (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (cls == Object.class || List.class.isAssignableFrom(cls) || Map.class.isAssignableFrom(cls)) {
            if (cls != Object.class && !cls.isInstance(value)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
            }
            return Values.deepCopy(value);
        }
        if (cls == String.class) {
            if (!(value instanceof String)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to String");
            }
            return value;
        }
        if (cls == boolean.class || cls == Boolean.class) {
            if (!(value instanceof Boolean)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
            }
            return value;
        }
        if (cls == double.class || cls == Double.class || cls == float.class || cls == Float.class) {
            Number n = number(value, cls);
            return (cls == double.class || cls == Double.class) ? (Object) n.doubleValue() : (Object) n.floatValue();
        }
        if (cls == long.class || cls == Long.class || cls == int.class || cls == Integer.class
                || cls == short.class || cls == Short.class || cls == byte.class || cls == Byte.class) {
            Number n = number(value, cls);
            double d = n.doubleValue();
            // A stored Double with a fraction is rejected here, so 2.5 read into an int or long
            // throws; Firebase's mapper truncates it instead (2.5 gives 2) as long as it fits the
            // target range.
            if (n instanceof Double && d != Math.rint(d)) {
                throw new RuntimeException("Failed to convert a fractional number " + n + " to " + cls.getName());
            }
            long l = n.longValue();
            if (cls == long.class || cls == Long.class) return l;
            if (cls == int.class || cls == Integer.class) return (int) checkRange(l, Integer.MIN_VALUE, Integer.MAX_VALUE, cls);
            // Reading into short or byte works here, so 300 into a short gives 300 and 300 into a
            // byte throws the range error; Firebase's mapper refuses short and byte targets
            // outright.
            if (cls == short.class || cls == Short.class) return (short) checkRange(l, Short.MIN_VALUE, Short.MAX_VALUE, cls);
            return (byte) checkRange(l, Byte.MIN_VALUE, Byte.MAX_VALUE, cls);
        }
        if (cls == Timestamp.class || cls == Date.class) {
            if (!(value instanceof Timestamp)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
            }
            return cls == Date.class ? ((Timestamp) value).toDate() : value;
        }
        if (cls == DocumentReference.class) {
            if (!(value instanceof DocumentReference)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to DocumentReference");
            }
            return value;
        }
        if (cls.isEnum()) {
            if (!(value instanceof String)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to enum " + cls.getName());
            }
            try {
                return Enum.valueOf((Class<? extends Enum>) cls, (String) value);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException("Could not find enum value of " + cls.getName() + " for value \"" + value + "\"");
            }
        }
        if (cls.isArray() || cls.isPrimitive() || Collection.class.isAssignableFrom(cls)) {
            throw new RuntimeException("Deserializing to " + cls.getName() + " is not supported");
        }
        if (!(value instanceof Map)) {
            throw new RuntimeException("Can't convert object of type " + value.getClass().getName() + " to type " + cls.getName());
        }
        return mapToBean((Map<String, Object>) value, cls, depth);
    }

    private static Number number(Object value, Class<?> target) {
        if (!(value instanceof Number)) {
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + target.getName());
        }
        return (Number) value;
    }

    private static long checkRange(long value, long min, long max, Class<?> target) {
        if (value < min || value > max) {
            throw new RuntimeException("Numeric value out of " + target.getName() + " range: " + value);
        }
        return value;
    }

    private static Object mapToBean(Map<String, Object> data, Class<?> cls, int depth) {
        Bean info = bean(cls);
        if (info.constructor == null) {
            throw new RuntimeException("Class " + cls.getName() + " does not define a no-argument constructor.");
        }
        Object bean;
        try {
            bean = info.constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create an instance of " + cls.getName(), e);
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Property p = info.properties.get(e.getKey());
            if (p == null || (p.setter == null && p.publicField == null)) {
                if (p == null && !info.ignoreExtra) {
                    Log.w(TAG, "No setter/field for " + e.getKey() + " found on class " + cls.getName());
                }
                continue;
            }
            Type target = p.setter != null ? p.setter.getGenericParameterTypes()[0] : p.publicField.getGenericType();
            Object converted = convert(e.getValue(), target, depth + 1);
            if (converted == null && target instanceof Class && ((Class<?>) target).isPrimitive()) {
                continue;
            }
            try {
                if (p.setter != null) {
                    p.setter.invoke(bean, converted);
                } else {
                    p.publicField.set(bean, converted);
                }
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not set property " + p.name + " of " + cls.getName(), ex);
            }
        }
        return bean;
    }

    private static final class Property {
        final String name;
        Method getter;
        Method setter;
        Field publicField;
        boolean serverTimestamp;

        Property(String name) {
            this.name = name;
        }
    }

    private static final class Bean {
        Constructor<?> constructor;
        boolean ignoreExtra;
        final Map<String, Property> properties = new LinkedHashMap<>();
    }

    private static Bean bean(Class<?> cls) {
        Bean info = BEANS.get(cls);
        if (info == null) {
            info = describe(cls);
            BEANS.put(cls, info);
        }
        return info;
    }

    private static Bean describe(Class<?> cls) {
        Bean info = new Bean();
        info.ignoreExtra = cls.isAnnotationPresent(IgnoreExtraProperties.class);
        try {
            info.constructor = cls.getDeclaredConstructor();
            info.constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            info.constructor = null;
        }
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class || m.isBridge()) {
                continue;
            }
            String name = m.getName();
            int params = m.getParameterTypes().length;
            if (params == 0 && m.getReturnType() != void.class) {
                String prop = null;
                if (name.startsWith("get") && name.length() > 3) {
                    prop = decapitalize(name.substring(3));
                } else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    prop = decapitalize(name.substring(2));
                }
                if (prop != null) {
                    Property p = property(info, prop);
                    p.getter = m;
                    p.serverTimestamp |= m.isAnnotationPresent(ServerTimestamp.class);
                }
            } else if (params == 1 && name.startsWith("set") && name.length() > 3) {
                Property p = property(info, decapitalize(name.substring(3)));
                // When a class has several one-argument setX overloads, the first one getMethods
                // returns is kept, and Java leaves that order unspecified; Firebase's mapper
                // throws for such overloads instead.
                if (p.setter == null) {
                    p.setter = m;
                }
            }
        }
        for (Field f : cls.getFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                property(info, f.getName()).publicField = f;
            }
        }
        // exclusions and server timestamps marked on the getters or on fields of any visibility
        List<String> excluded = new ArrayList<>();
        for (Property p : info.properties.values()) {
            if (p.getter != null && p.getter.isAnnotationPresent(Exclude.class)) {
                excluded.add(p.name);
            }
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Property p = info.properties.get(f.getName());
                if (p == null || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                if (f.isAnnotationPresent(Exclude.class)) {
                    excluded.add(p.name);
                }
                // The annotation is taken on a property of any type here; Firebase's mapper throws
                // unless the annotated property is a Date or Timestamp.
                p.serverTimestamp |= f.isAnnotationPresent(ServerTimestamp.class);
            }
        }
        for (String name : excluded) {
            info.properties.remove(name);
        }
        return info;
    }

    private static Property property(Bean info, String name) {
        Property p = info.properties.get(name);
        if (p == null) {
            p = new Property(name);
            info.properties.put(name, p);
        }
        return p;
    }

    private static String decapitalize(String name) {
        // This keeps a name whose first two letters are capitals, so getURL gives the property
        // "URL" and getXValue gives "XValue"; Firebase's mapper lowercases every leading capital,
        // giving "url" and "xvalue", so such properties are stored under different keys than with
        // Firebase.
        if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}

/*
 * Reflects over an entity's public methods and turns each qualifying getter into one map entry.
 * propertyName filters the methods and derives each key. findField looks for a field of the same
 * name up the class chain, so annotations on that field count too. Each value comes from invoking
 * the getter. Entries follow the order that getMethods returns, and Java does not fix that order.
 */
package mapper;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of an entity as a document map, read through its public getters (getX / isX) as the
 * cloud store reads an object. A property marked @Exclude on its getter or field is left out; a
 * null @ServerTimestamp property holds the time of the write.
 */
public class EntityMapper {

    public static Map<String, Object> toMap(Object entity) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Method method : entity.getClass().getMethods()) {
            String name = propertyName(method);
            // Methods that get no property name are skipped, and so are getters that carry
            // Exclude.
            if (name == null || method.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            Field field = findField(entity.getClass(), name);
            if (field != null && field.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            try {
                Object value = method.invoke(entity);
                // Only a null value is replaced, so a timestamp that is already set is written
                // unchanged.
                if (value == null && (method.isAnnotationPresent(ServerTimestamp.class)
                        || (field != null && field.isAnnotationPresent(ServerTimestamp.class)))) {
                    value = Timestamp.now();
                }
                data.put(name, value);
            } catch (ReflectiveOperationException e) {
                // A getter's own exception arrives wrapped as an InvocationTargetException, so it
                // is rethrown here unchecked with the property name.
                throw new RuntimeException("Could not read property " + name, e);
            }
        }
        return data;
    }

    private static String propertyName(Method method) {
        // Static methods, methods with parameters, void methods and those declared by Object, such
        // as getClass, are not properties.
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        String property;
        if (name.startsWith("get") && name.length() > 3) {
            property = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
            property = name.substring(2);
        } else {
            return null;
        }
        // Only the first letter is lowercased: getBrewTime gives brewTime, and getURL gives uRL.
        return Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }

    private static Field findField(Class<?> type, String name) {
        // The first class up the chain that declares the name wins, and the search stops before
        // Object.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}

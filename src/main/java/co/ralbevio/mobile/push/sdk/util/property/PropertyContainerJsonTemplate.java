package co.ralbevio.mobile.push.sdk.util.property;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Writes an object's {@link Property} fields to JSON as {"class": name, "properties": {...}} and
 * rebuilds the object from it. Fields hold primitives, strings, enums, string arrays, JSON or
 * other property containers (written the same way); null fields are left out.
 */
public class PropertyContainerJsonTemplate {
    public static final String CLASS_KEY = "class";
    public static final String PROPERTIES_KEY = "properties";

    public JsonObject toJSON(Object container) throws WrappedException2 {
        JsonObject json = new JsonObject();
        json.put(CLASS_KEY, container.getClass().getName());
        JsonObject properties = new JsonObject();
        try {
            for (Class<?> c = container.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getAnnotation(Property.class) == null || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(container);
                    if (value != null) {
                        properties.put(field.getName(), toValue(value));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new WrappedException2(e);
        }
        json.put(PROPERTIES_KEY, properties);
        return json;
    }

    private Object toValue(Object value) throws WrappedException2 {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JsonObject || value instanceof JsonArray) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof String[]) {
            JsonArray array = new JsonArray();
            for (String s : (String[]) value) {
                array.put(s);
            }
            return array;
        }
        return toJSON(value);
    }

    public Object fromJSON(JsonObject json) throws WrappedException2 {
        try {
            Class<?> type = Class.forName(json.getString(CLASS_KEY));
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object container = constructor.newInstance();
            JsonObject properties = json.getJsonObject(PROPERTIES_KEY);
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getAnnotation(Property.class) == null || !properties.has(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(container, fromValue(field.getType(), properties.get(field.getName())));
                }
            }
            return container;
        } catch (ReflectiveOperationException e) {
            throw new WrappedException2(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object fromValue(Class<?> type, Object value) throws WrappedException2 {
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == float.class || type == Float.class) return ((Number) value).floatValue();
        if (type == short.class || type == Short.class) return ((Number) value).shortValue();
        if (type == byte.class || type == Byte.class) return ((Number) value).byteValue();
        if (type == boolean.class || type == Boolean.class) return value;
        if (type == String.class) return String.valueOf(value);
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, (String) value);
        if (type == String[].class) {
            JsonArray array = (JsonArray) value;
            String[] strings = new String[array.length()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = array.getString(i);
            }
            return strings;
        }
        if (type == JsonObject.class || type == JsonArray.class) return value;
        return fromJSON((JsonObject) value);
    }
}

// Stand-in for the document database client (the real server cannot be had here): in-memory
// collections of documents, shared by the whole process.
package b.f.d.p;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** A document as read: its id and a copy of its fields (null when it does not exist). */
public class DocumentSnapshot {
    final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * A new object of the type (public no-arg constructor) whose public fields take the document's
     * properties, numbers converted to the field's type; the document-id field takes the id.
     * Null when the document does not exist.
     */
    public <T> T a(Class<T> type) {
        if (data == null) return null;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                if (field.isAnnotationPresent(d_2.class)) {
                    field.set(object, id);
                    continue;
                }
                v name = field.getAnnotation(v.class);
                Object value = data.get(name != null ? name.value() : field.getName());
                if (value != null) field.set(object, convert(value, field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == String.class) return String.valueOf(number);
        }
        return value;
    }
}

/*
 * Pairs a field name with a map from annotation type to annotation instance, with value equality
 * over both. Builder collects annotations one at a time. build copies them into an unmodifiable
 * map, so later add calls do not reach descriptors already built. of gives a descriptor with no
 * annotations.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * Keeps the given map as is, without copying, so later changes to it show through properties.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) obj;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return (31 * name.hashCode()) + properties.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
        sb.append(name);
        sb.append(", properties=");
        // Prints only the annotation values, not their types.
        sb.append(properties.values());
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
        public final String name;
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        @NonNull
        public <T extends Annotation> Builder add(@NonNull T annotation) {
            if (this.properties == null) {
                this.properties = new HashMap<>();
            }
            // Keyed by annotation type, so adding a second annotation of the same type replaces
            // the first.
            this.properties.put(annotation.annotationType(), annotation);
            return this;
        }

        @NonNull
        public FieldDescriptor build() {
            // With no add calls, the descriptor gets an empty map instead of a copy.
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(this.properties)));
        }
    }
}

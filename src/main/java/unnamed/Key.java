/*
 * Lookup key that pairs a type with a qualifier annotation class; equality requires both to match.
 * Key.of fills in the nested Unqualified marker when no qualifier is given.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class Key<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public Key(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> Key<T> of(Class<T> cls) {
        return new Key<>(Unqualified.class, cls);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Key key = (Key) o;
        if (!this.type.equals(key.type)) {
            return false;
        }
        return this.qualifier.equals(key.qualifier);
    }

    @Override
    public int hashCode() {
        // Both the type and the qualifier feed the hash, so keys that are equal hash equally.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Unqualified keys print only the type name, for example java.lang.String. Qualified keys
        // print as @ followed by the qualifier name, a space and the type name.
        if (this.qualifier == Unqualified.class) {
            return this.type.getName();
        }
        StringBuilder sb = new StringBuilder("@");
        sb.append(this.qualifier.getName());
        sb.append(" ");
        sb.append(this.type.getName());
        return sb.toString();
    }

    /**
     * Marker annotation used as the qualifier for keys made by of.
     */
    public @interface Unqualified {
    }
}

/*
 * JsonElement with a shared INSTANCE. Any two SingletonObject values are equal, and all share one
 * hash code taken from the class.
 */
package unnamed;

public final class SingletonObject extends JsonElement {
    public static final SingletonObject INSTANCE = new SingletonObject();

    @Deprecated
    public SingletonObject() {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SingletonObject;
    }

    @Override
    public int hashCode() {
        return SingletonObject.class.hashCode();
    }
}

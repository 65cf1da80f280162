/*
 * Reports whether a class is supported and supplies a FieldInfo2 adapter for it.
 */
package unnamed;

public interface TypeAdapterFactory {

    boolean isTypeSupported(Class<?> cls);

    FieldInfo2 getTypeAdapter(Class<?> cls);
}

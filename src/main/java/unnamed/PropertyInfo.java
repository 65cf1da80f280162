/*
 * Read-only contract for a property generic in T and C, exposing its name, an optional QName,
 * access type, adapter types, typed value providers and id type.
 */
package unnamed;

import com.sun.istack.Nullable;

import java.util.Collection;

import javax.xml.namespace.QName;

public interface PropertyInfo<T,C> extends AnnotationLookup {

    @Nullable
    QName A();

    String B();

    AccessType E();

    mn8 J();

    boolean K();

    AdapterTypes<T, C> b();

    Collection<? extends TypedValueProvider<T, C>> c();

    String getName();

    TypedValueProvider<T, C> i();

    IdType id();

    boolean p();

}

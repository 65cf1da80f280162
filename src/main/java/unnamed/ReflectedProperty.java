/*
 * A property defined by a getter, a setter or both. When the getter is present it supplies the
 * name, raw type and location; the setter is used only when there is no getter. Annotation queries
 * pass both accessors and this object to the parent's reader.
 */
package unnamed;

import java.beans.Introspector;
import java.lang.annotation.Annotation;

public class ReflectedProperty<TypeT, ClassDeclT, FieldT, MethodT> implements q58<TypeT, ClassDeclT, FieldT, MethodT> {
    public b58<TypeT, ClassDeclT, FieldT, MethodT> parent;
    public final MethodT getter;
    public final MethodT setter;

    public ReflectedProperty(b58<TypeT, ClassDeclT, FieldT, MethodT> parent, MethodT getter, MethodT setter) {
        this.parent = parent;
        this.getter = getter;
        this.setter = setter;
        // At least one accessor must be non-null. The throw leaves no instance behind even though
        // the fields were already assigned.
        if (getter == null && setter == null) {
            throw new IllegalArgumentException();
        }
    }

    public static String decapitalize(String name) {
        return Introspector.decapitalize(name);
    }

    /**
     * The prefix test is case-insensitive, but the cut is made on the original name. For example,
     * "getFooBar" gives "fooBar" and "isURL" gives "URL", because Introspector keeps names whose
     * first two letters are capitals. A name without a prefix is returned unchanged.
     */
    public final String nameOf(MethodT method) {
        String methodName = this.parent.d.nav.o(method);
        String str = methodName.toLowerCase();
        if (str.startsWith("get") || str.startsWith("set")) {
            return decapitalize(methodName.substring(3));
        }
        if (str.startsWith("is")) {
            return decapitalize(methodName.substring(2));
        }
        return methodName;
    }

    @Override
    public k38 getUpstream() {
        return this.parent;
    }

    @Override
    public String getName() {
        MethodT methodT = this.getter;
        return methodT != null ? nameOf(methodT) : nameOf(this.setter);
    }

    @Override
    public TypeT getRawType() {
        MethodT methodT = this.getter;
        return methodT != null ? this.parent.d.nav.w(methodT) : this.parent.d.nav.d(this.setter)[0];
    }

    @Override
    public m88 getLocation() {
        MethodT methodT = this.getter;
        if (methodT != null) {
            return this.parent.d.nav.c(methodT);
        }
        return this.parent.d.nav.c(this.setter);
    }

    @Override
    public boolean r(Class<? extends Annotation> annotationType) {
        return this.parent.d.reader.a(annotationType, getName(), this.getter, this.setter, this);
    }

    @Override
    public <A extends Annotation> A v(Class<A> annotationType) {
        return this.parent.d.reader.d(annotationType, this.getter, this.setter, this);
    }
}

/*
 * Describes a single field to the parent b58 by forwarding each query, together with that field,
 * to the navigator or annotation reader found at parent.d.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * Property seed backed by a field; lookups go through the parent's navigator and annotation reader.
 */
public class FieldInfo<TypeT,ClassDeclT,FieldT,MethodT>
        implements q58<TypeT,ClassDeclT,FieldT,MethodT> {

    public final FieldT field;
    /**
     * Not final, so reassigning parent redirects every later lookup.
     */
    public b58<TypeT,ClassDeclT,FieldT,MethodT> parent;

    public FieldInfo(b58<TypeT,ClassDeclT,FieldT,MethodT> parent,FieldT field) {
        this.parent = parent;
        this.field = field;
    }

    @Override
    public m88 getLocation() {
        return parent.d.nav.P(field);
    }

    @Override
    public String getName() {
        return parent.d.nav.E(field);
    }

    @Override
    public TypeT getRawType() {
        return parent.d.nav.r(field);
    }

    @Override
    public k38 getUpstream() {
        return parent;
    }

    @Override
    public boolean r(Class<? extends Annotation> type) {
        return parent.d.reader.j(type,field);
    }

    @Override
    public <A extends Annotation> A v(Class<A> annotationType) {
        // Unlike r, passes this seed itself to the reader as a third argument.
        return parent.d.reader.h(annotationType, field, this);
    }
}

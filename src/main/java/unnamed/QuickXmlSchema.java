/*
 * Lets a concrete XmlSchema annotation be handled as a Quick that also carries a Locatable source
 * position. The Locatable goes to the Quick superclass, the annotation is kept in core, and
 * getAnnotation hands core back.
 */
package unnamed;

import unnamed.Locatable;
import com.sun.xml.bind.v2.model.annotation.Quick;

import java.lang.annotation.Annotation;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * {@link Quick} wrapper that delegates every {@link XmlSchema} attribute to the wrapped annotation.
 */
public final class QuickXmlSchema extends Quick implements XmlSchema {
    public final XmlSchema core;

    public QuickXmlSchema(Locatable upstream, XmlSchema core) {
        super(upstream);
        this.core = core;
    }

    @Override
    public Quick newInstance(Locatable upstream, Annotation core) {
        // The cast throws ClassCastException when core is any annotation other than XmlSchema, so
        // this factory only suits XmlSchema instances.
        return new QuickXmlSchema(upstream,(XmlSchema)core);
    }

    @Override
    public Class<XmlSchema> annotationType() {
        // Fixed to XmlSchema.class rather than taken from core, so the wrapper reports the
        // interface it implements.
        return XmlSchema.class;
    }

    @Override
    public String location() {
        return core.location();
    }

    @Override
    public String namespace() {
        return core.namespace();
    }

    @Override
    public XmlNsForm elementFormDefault() {
        return core.elementFormDefault();
    }

    @Override
    public XmlNsForm attributeFormDefault() {
        return core.attributeFormDefault();
    }

    @Override
    public XmlNs[] xmlns() {
        return core.xmlns();
    }

    @Override
    public Annotation getAnnotation() {
        return core;
    }
}

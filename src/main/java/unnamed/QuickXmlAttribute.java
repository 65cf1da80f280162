/*
 * Implements the XmlAttribute annotation interface by delegating required, name and namespace to a
 * wrapped annotation, while Quick keeps the Locatable it is given. annotationType reports
 * XmlAttribute, so callers see it as that annotation type. newInstance builds a fresh wrapper
 * around another annotation.
 */
package unnamed;

import com.sun.xml.bind.v2.model.annotation.Quick;

import java.lang.annotation.Annotation;

import javax.xml.bind.annotation.XmlAttribute;

public final class QuickXmlAttribute extends Quick implements XmlAttribute {
    public final XmlAttribute core;

    public QuickXmlAttribute(Locatable upstream, XmlAttribute core) {
        super(upstream);
        this.core = core;
    }

    @Override
    public Class<XmlAttribute> annotationType() {
        return XmlAttribute.class;
    }

    @Override
    public boolean required() {
        return core.required();
    }

    @Override
    public String name() {
        return core.name();
    }

    @Override
    public String namespace() {
        return core.namespace();
    }

    @Override
    public Quick newInstance(Locatable upstream, Annotation core) {
        return new QuickXmlAttribute(upstream, (XmlAttribute) core);
    }

    @Override
    public Annotation getAnnotation() {
        return core;
    }
}

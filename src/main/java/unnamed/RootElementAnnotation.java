/*
 * Wraps an XmlRootElement annotation together with its Locatable upstream and itself implements
 * XmlRootElement, delegating name and namespace to the wrapped annotation.
 */
package unnamed;

import com.sun.xml.bind.v2.model.annotation.Quick;

import java.lang.annotation.Annotation;

import javax.xml.bind.annotation.XmlRootElement;

public final class RootElementAnnotation extends Quick implements XmlRootElement {
    public final XmlRootElement core;

    public RootElementAnnotation(Locatable upstream, XmlRootElement core) {
        super(upstream);
        this.core = core;
    }

    @Override
    public Annotation getAnnotation() {
        return core;
    }

    @Override
    public Quick newInstance(Locatable upstream, Annotation core) {
        // Builds a wrapper of the same kind for another upstream and annotation. The cast requires
        // core to be an XmlRootElement and otherwise throws ClassCastException.
        return new RootElementAnnotation(upstream, (XmlRootElement)core);
    }

    @Override
    public Class<XmlRootElement> annotationType() {
        return XmlRootElement.class;
    }

    @Override
    public String name() {
        return core.name();
    }

    @Override
    public String namespace() {
        return core.namespace();
    }
}

/*
 * Wraps an XmlElementRefs annotation together with its Locatable source, and value() and
 * getAnnotation() hand back the wrapped instance. newInstance lets the Quick base build the same
 * wrapper for another location and annotation, and it casts that annotation to XmlElementRefs.
 */
package unnamed;

import com.sun.xml.bind.v2.model.annotation.Quick;

import java.lang.annotation.Annotation;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;

public final class ElementRefsAnnotation extends Quick implements XmlElementRefs {
   public final XmlElementRefs core;


   public ElementRefsAnnotation(Locatable upstream, XmlElementRefs core) {
      super(upstream);
      this.core = core;
   }

   @Override
   public Class<XmlElementRefs> annotationType() {
      return XmlElementRefs.class;
   }

   @Override
   public Annotation getAnnotation() {
      return this.core;
   }

   @Override
   public Quick newInstance(Locatable upstream, Annotation core) {
      return new ElementRefsAnnotation(upstream, (XmlElementRefs)core);
   }

   @Override
   public XmlElementRef[] value() {
      return this.core.value();
   }
}

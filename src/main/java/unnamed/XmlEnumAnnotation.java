/*
 * Wraps an XmlEnum annotation in a JAXB Quick proxy tied to a Locatable, reports XmlEnum as its
 * type and delegates value() to the wrapped annotation. newInstance builds a fresh wrapper and
 * needs the given annotation to be an XmlEnum, since its cast throws otherwise.
 */
package unnamed;

import com.sun.xml.bind.v2.model.annotation.Quick;

import java.lang.annotation.Annotation;

import javax.xml.bind.annotation.XmlEnum;

public final class XmlEnumAnnotation extends Quick implements XmlEnum {
   public final XmlEnum core;

   public XmlEnumAnnotation(Locatable upstream, XmlEnum core) {
      super(upstream);
      this.core = core;
   }

   @Override
   public Class<XmlEnum> annotationType() {
      return XmlEnum.class;
   }

   @Override
   public Annotation getAnnotation() {
      return this.core;
   }

   @Override
   public Quick newInstance(Locatable upstream, Annotation core) {
      return new XmlEnumAnnotation(upstream, (XmlEnum)core);
   }

   @Override
   public Class value() {
      return this.core.value();
   }
}

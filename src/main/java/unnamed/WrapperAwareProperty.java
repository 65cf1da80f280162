/*
 * Reads an @XmlElementWrapper annotation while a property is built and records the wrapper's XML
 * name and its nillable and required flags. Only collection properties may carry the annotation:
 * on any other property it is reported as an error through the reader's builder. In that case, as
 * for a collection without a wrapper, the name stays null and both flags stay false.
 */
package unnamed;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.namespace.QName;

public abstract class WrapperAwareProperty<TypeT, ClassDeclT, FieldT, MethodT> extends p58<TypeT, ClassDeclT, FieldT, MethodT> {
   public final QName xmlName;
   public final boolean wrapperNillable;
   public final boolean wrapperRequired;

   public WrapperAwareProperty(b58<TypeT, ClassDeclT, FieldT, MethodT> reader, q58<TypeT, ClassDeclT, FieldT, MethodT> type) {
      super(reader, type);
      boolean nillable = false;
      boolean required = false;
      XmlElementWrapper wrapper = this.d.v(XmlElementWrapper.class);
      if (!this.isCollection) {
         this.xmlName = null;
         // a wrapper annotation on a non-collection property is reported as an error
         if (wrapper != null) {
            o58<TypeT, ClassDeclT, FieldT, MethodT> builder = reader.e_3;
            d88 error = new d88(n58.XML_ELEMENT_WRAPPER_ON_NON_COLLECTION.a(X().g(e.f) + "." + this.d.getName()), wrapper);
            // hadError is set before the handler is called, so the error is recorded even when no
            // handler is registered.
            builder.hadError = true;
            k48 errorHandler = builder.errorHandler;
            if (errorHandler != null) {
               errorHandler.a(error);
            }
         }
      } else if (wrapper != null) {
         this.xmlName = this.S(wrapper);
         nillable = wrapper.nillable();
         required = wrapper.required();
      } else {
         this.xmlName = null;
      }

      this.wrapperNillable = nillable;
      this.wrapperRequired = required;
   }
}

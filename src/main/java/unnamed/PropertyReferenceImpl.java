/*
 * Abstract property reference whose computeReflected returns the object itself. The delegate and
 * getter are read from getReflected cast to PropertyAccessor4, and invoke reads the value through
 * get.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class PropertyReferenceImpl extends PropertyReferenceImpl2 implements PropertyAccessor4 {
   public PropertyReferenceImpl() {
   }

   @Override
   public ReflectedCallable computeReflected() {
      // Throwing null raises a NullPointerException when the reflection factory is not set.
      if (ReflectionSupport.factory == null) {
         throw null;
      }
      return this;
   }

   @Override
   @SinceKotlin(
      version = "1.1"
   )
   public Object getDelegate() {
      return ((PropertyAccessor4)this.getReflected()).getDelegate();
   }

   @Override
   public PropertyAccessor4.PropertyGetter getGetter() {
      return ((PropertyAccessor4)this.getReflected()).getGetter();
   }

   @Override
   public Object invoke() {
      return this.get();
   }

   @SinceKotlin(
      version = "1.4"
   )
   public PropertyReferenceImpl(Object obj, Class owner, String name, String signature, int flags) {
      super(obj,owner,name,signature, flags);
   }
}

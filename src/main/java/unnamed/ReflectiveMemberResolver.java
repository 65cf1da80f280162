/*
 * Adapts a generic attribute property, typed over reflection's Type, Class, Field and Method, to
 * the RuntimeMemberInfo view. It reports itself as its own source and as reflective, and narrows
 * the parent's resolver and resolver list through unchecked casts. prepare always runs before the
 * parent's initialization.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class ReflectiveMemberResolver extends AttributeProperty<Type, Class, Field, Method>
implements RuntimeMemberInfo
{

   public ReflectiveMemberResolver(BeanInfo beanInfo, TypeDescriptor<Type, Class, Field, Method> node)
   {
      super(beanInfo, node);
   }
   
   @Override
   public Nodedata getSource()
   {
      return this;
   }

   @Override
   public boolean isReflective()
   {
      return true;
   }

   @Override
   public TypeResolver getResolver()
   {
      return (TypeResolver) super.getResolver();
   }

   @Override
   public Collection getResolverCollection()
   {
      return super.getResolvers();
   }

   @Override
   public List<? extends TypeResolver> getResolvers()
   {
      return (List<? extends TypeResolver>) (List) super.getResolvers();
   }

   @Override
   public void initialize()
   {
      prepare();
      super.initialize();
   }   
}

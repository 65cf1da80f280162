/*
 * Wraps annotations so they also carry a source location. wrap first looks for a prebuilt Quick
 * for the annotation type in the shared quicks map, which the static initializer fills once.
 * Without one, it builds a dynamic proxy that implements both the annotation type and Locatable,
 * with every call routed through invoke. Types that cannot be loaded or proxied come back
 * unwrapped.
 */
package unnamed;

import com.sun.xml.bind.v2.model.annotation.Quick;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

public class AnnotationProxyHandler implements InvocationHandler, Locatable, StringDescribable {
   public final Annotation core;
   public final Locatable upstream;
   public static final Map<Class, Quick> quicks = new HashMap<>();

   public AnnotationProxyHandler(Annotation ann, Locatable upstream) {
      this.core = ann;
      this.upstream = upstream;
   }

   /**
    * Returns null for null input. The registered Quick instances, built with null arguments, only
    * serve as templates: newInstance creates a new wrapper bound to the given source.
    */
   public static <A extends Annotation> A wrap(A annotation, Locatable source) {
      if (annotation == null) {
         return null;
      } else {
         Class type = annotation.annotationType();
         if (quicks.containsKey(type)) {
            return (A) quicks.get(type).newInstance(source, annotation);
         } else {
            ClassLoader cl;
            if (System.getSecurityManager() == null) {
               cl = AnnotationProxyHandler.class.getClassLoader();
            } else {
               // Under a security manager the class loader is fetched through a privileged action.
               cl = (ClassLoader) AccessController.doPrivileged(new ClassLoaderAction2(AnnotationProxyHandler.class));
            }

            try {
               // The annotation type must be visible from this class loader, otherwise it is returned unwrapped
               if (Class.forName(type.getName(), false, cl) != type) {
                  return annotation;
               }

               // The proxy exposes both interfaces, so callers can cast the result to Locatable to
               // reach getUpstream and getLocation.
               return (A)Proxy.newProxyInstance(cl, new Class[]{type, Locatable.class}, new AnnotationProxyHandler(annotation, source));
            } catch (ClassNotFoundException | IllegalArgumentException e) {
               return annotation;
            }
         }
      }
   }

   public Locatable getUpstream() {
      return this.upstream;
   }

   /**
    * The handler serves as its own location, and its toString is the wrapped annotation's
    * toString.
    */
   public StringDescribable getLocation() {
      return this;
   }

   /**
    * Locatable methods run on this handler and annotation methods run on the wrapped annotation. A
    * static method, flagged by modifier bit 8, is rejected with IllegalArgumentException.
    * Reflection wraps thrown exceptions in InvocationTargetException, so the underlying one is
    * rethrown and callers see the original.
    */
   public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
      try {
         if (method.getDeclaringClass() == Locatable.class) {
            return method.invoke(this, objects);
         } else if ((method.getModifiers() & 8) != 0) {
            throw new IllegalArgumentException();
         } else {
            return method.invoke(this.core, objects);
         }
      } catch (InvocationTargetException e) {
         if (e.getTargetException() != null) {
            throw e.getTargetException();
         } else {
            throw e;
         }
      }
   }

   public String toString() {
      return this.core.toString();
   }

   static {
      // Each Quick is keyed by its annotationType. An entry with the same key as an earlier one
      // would replace it in the map.
      Quick[] quick = new Quick[]{new QuickXmlAttribute(null, null), new XmlElementAnnotation(null, null), new XmlTransientAnnotation(null, null), new XmlElementRefAnnotation(null, null), new ElementRefsAnnotation(null, null), new XmlEnumAnnotation(null, null), new RootElementAnnotation(null, null), new QuickXmlSchema(null, null), new XmlValueAnnotation(null, null), new XmlElementsAnnotation(null, null), new XmlElementRefsAnnotation(null, null), new XmlSeeAlsoAnnotation(null, null)};
      Quick[] all = quick;
      int count = quick.length;

      for(int i = 0; i < count; ++i) {
         Quick q = all[i];
         quicks.put(q.annotationType(), q);
      }

   }
}

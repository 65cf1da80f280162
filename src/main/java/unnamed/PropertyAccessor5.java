/*
 * Reads and writes one bean property by reflection, through either a field or a getter and setter
 * pair. Callers build a FieldAccessor, a ReflectiveAccessor or one of their read-only or
 * write-only variants, then may call optimize. optimize returns a generated accessor when
 * AccessorOptimizer and ClassGenerator produce one, and the same instance otherwise. Setting null
 * into a primitive property is replaced by that type's zero from uninitializedValues. The static
 * accessWarned flag is shared by all accessors, so a failure to make a member accessible is logged
 * at most once across them.
 */
package unnamed;

import com.sun.istack.Nullable;

import java.awt.Image;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.Source;

/**
 * Accesses a property of {@code BeanT} whose type is {@code ValueT}
 * and returns that value.
 *
 * <p>
 * This class defines the default implementations for {@link #isAdapted},
 * {@link #adapt} and {@link #optimize}, so that subclasses don't need to override them.
 */
public abstract class PropertyAccessor5<BeanT,ValueT> implements AccessorBase {

    /**
     * Type of the property value.
     */
    public final Class<ValueT>    valueType;

    /**
     * Gets the value of a property.
     *
     * @param bean
     *      The bean must not be null.
     *
     * @throws WrappedException
     *      if the custom code in the bean threw a checked exception.
     */
    public abstract ValueT getValue(BeanT bean) throws WrappedException;

    /**
     * Sets the value of a property.
     *
     * @param bean
     *      The bean must not be null.
     *
     * @throws WrappedException
     *      if the custom code in the bean threw a checked exception.
     */
    public abstract void setValue(BeanT bean, ValueT value) throws WrappedException;

    public PropertyAccessor5(Class<ValueT> valueType) {
        this.valueType = valueType;
    }

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List<Class> nonAbstractableClasses = Arrays.asList(Object.class, Calendar.class, Duration.class, XMLGregorianCalendar.class, Image.class, ExtraType.class, Source.class, Date.class, File.class, URI.class, URL.class, Class.class, String.class,Source.class);

    public boolean isAdapted() { return false; }

    /**
     * This default implementation will end up wrapping this {@link PropertyAccessor5}
     * into a {@link PropertyAccessor5} that converts the value set/get from and to the bean.
     */
    public final <T> PropertyAccessor5<BeanT,T> adapt(AdapterTypes<Type,Class> types) {
        // Builds a new wrapper on each call. The resolved default type becomes the wrapper's value
        // class and this accessor its inner accessor.
        return new AdaptedAccessor<BeanT,T,Object>((Class)ClassHelper.instance.resolve(types.defaultType),this,types.adapterType);
    }

    /**
     * Subclasses override this to return a generated accessor, so callers must keep the returned
     * object rather than assume it is this one.
     */
    public PropertyAccessor5<BeanT,ValueT> optimize(@Nullable ProcessingOptions options) {
        // don't optimize by default
        return this;
    }


    /**
     * {@link PropertyAccessor5} that uses the reflection and accesses fields.
     */
    public static class FieldAccessor<BeanT,ValueT> extends PropertyAccessor5<BeanT,ValueT> {
        public final Field field;

        public static final Logger logger = JsonUtils.getLogger();

        public FieldAccessor(Field f, boolean supressWarnings) {
            super((Class<ValueT>)f.getType());
            this.field = f;
            int mod = f.getModifiers();
            // Access is forced for non-public or final fields and for fields of a non-public
            // class. Field.set refuses a final instance field without setAccessible, and a
            // non-public declaring class blocks even a public field.
            if(!Modifier.isPublic(mod) || Modifier.isFinal(mod) || !Modifier.isPublic(f.getDeclaringClass().getModifiers()))
                try {
                    f.setAccessible(true);
                } catch ( SecurityException e) {
                    // On a SecurityException the accessor is still built, and later get or set
                    // fails with IllegalAccessError if the field stays inaccessible. With
                    // supressWarnings true the warning is skipped, but the shared flag is still
                    // set.
                    if(!accessWarned && !supressWarnings)
                        logger.log(Level.WARNING, ErrorMessage.UNABLE_TO_ACCESS_NON_PUBLIC_FIELD.format(f.getDeclaringClass().getName(), f.getName()), e );
                    accessWarned = true;
                }
        }

        @Override
        public ValueT getValue(BeanT bean) {
            try {
                // IllegalAccessException is checked, so it is rethrown as the unchecked
                // IllegalAccessError carrying only its message.
                return (ValueT)field.get(bean);
            } catch ( IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            }
        }

        @Override
        public PropertyAccessor5<BeanT,ValueT> optimize(ProcessingOptions options) {
            // fastBoot skips code generation entirely and keeps this reflective accessor.
            if(options != null && options.fastBoot) return this;

            // try to build a faster accessor
            Field f = this.field;
            PropertyAccessor5<BeanT,ValueT> acc = null;

            if(!AccessorOptimizer.noOptimization) {
                int mod = f.getModifiers();
                // Only non-private, non-final fields are handed to ClassGenerator; all others keep
                // reflection.
                if(!Modifier.isPrivate(mod) && !Modifier.isFinal(mod)) {
                    Class optimizedClass;
                    // Example: a field named count gets a class name made of the declaring class's
                    // internal name followed by $JaxbAccessorF_count.
                    String newClassName = TypeNames.internalName(f.getDeclaringClass()) + "$JaxbAccessorF_"+f.getName();
                    if(f.getType().isPrimitive()) {
                        // Primitive fields pick the template named after their box type, so an int
                        // field appends Integer to fieldTemplateName and passes f_int with the
                        // field name. Reference fields use the Ref template.
                        Class primitiveHolder = PrimitiveTypes.primitiveToBox.get(f.getType());
                        optimizedClass = ClassGenerator.generateClass( f.getDeclaringClass(), AccessorOptimizer.fieldTemplateName+primitiveHolder.getSimpleName() , newClassName,
                            TypeNames.internalName(PrimitiveFieldHolder.class),
                            TypeNames.internalName(f.getDeclaringClass()),
                            CommonHelpers.newBuilderWithString("f_").append(f.getType().getName()).toString(), f.getName());
                    } else {
                        optimizedClass = ClassGenerator.generateClass( f.getDeclaringClass(), AccessorOptimizer.fieldTemplateName+"Ref", newClassName,
                            TypeNames.internalName(PrimitiveFieldHolder.class),
                            TypeNames.internalName(f.getDeclaringClass()),
                            TypeNames.internalName(AccessorHolder.class),
                            TypeNames.internalName(f.getType()),
                            TypeNames.descriptor(AccessorHolder.class), TypeNames.descriptor(f.getType()),
                            "f_ref", f.getName());
                    }
                    // Generation or instantiation may yield null; acc then stays null and this
                    // accessor is returned.
                    if(optimizedClass!=null) {
                        acc = (PropertyAccessor5<BeanT, ValueT>) AccessorOptimizer.createAccessor(optimizedClass);
                        if(acc!=null) {
                            if(AccessorOptimizer.logger.isLoggable(Level.FINE))
                                AccessorOptimizer.logger.log(Level.FINE, "Using optimized Accessor for {0}", f);
                        }
                    }
                }
            }

            return acc != null ? acc:this;
        }

        @Override
        public void setValue(BeanT bean, ValueT o) {
            try {
                // Field.set rejects null for a primitive field, so null is replaced by that type's
                // zero; for example, an int field is set to 0.
                if (o == null && valueType.isPrimitive()) {
                    o = (ValueT) PropertyAccessor5.uninitializedValues.get(valueType);
                }
                field.set(bean, o);
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            }
        }
    }

    /**
     * {@link PropertyAccessor5} for read-only fields.
     *
     * Used to avoid the problem of unmarshalling into final fields.
     */
    public static final class ReadOnlyFieldAccessor<BeanT,ValueT> extends FieldAccessor<BeanT,ValueT> {
        public ReadOnlyFieldAccessor(Field f) {
            // Warnings are not suppressed when no flag is given.
            this(f, false);
        }

        public ReadOnlyFieldAccessor(Field f, boolean supressWarnings) {
            super(f,supressWarnings);
        }

        @Override
        public PropertyAccessor5<BeanT,ValueT> optimize(ProcessingOptions options) {
            // don't bother optimizing, as we are always going to end up no-op
            return this;
        }

        /**
         * Writes are ignored, so the final field keeps its constructed value while the inherited
         * getValue still reads it.
         */
        @Override
        public void setValue(BeanT bean, ValueT o) {
            // do nothing
        }
    }


    /**
     * {@link PropertyAccessor5} that uses the reflection and accesses properties with
     * get/set methods.
     */
    public static class ReflectiveAccessor<BeanT,ValueT> extends PropertyAccessor5<BeanT,ValueT> {
        public final Method getter;
        public final Method setter;

        public static final Logger logger = JsonUtils.getLogger();

        public ReflectiveAccessor(Method getter, Method setter) {
            // The value type comes from the getter when present, otherwise from the setter's first
            // parameter. If both are null, this throws NullPointerException.
            super((Class<ValueT>)(getter != null? getter.getReturnType():setter.getParameterTypes()[0]));
            this.getter=getter;
            this.setter=setter;
            if(getter!=null)    makeAccessible(getter);
            if(setter!=null)    makeAccessible(setter);
        }

        @Override
        @SuppressWarnings("unchecked")
        public ValueT getValue(BeanT bean) throws WrappedException {
            try {
                // An exception thrown by the getter arrives as an InvocationTargetException and is
                // unwrapped by wrapInvocationException.
                return (ValueT)getter.invoke(bean);
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            } catch (InvocationTargetException e) {
                throw wrapInvocationException(e);
            }
        }

        @Override
        public PropertyAccessor5<BeanT,ValueT> optimize(ProcessingOptions options) {
            // A generated accessor needs both methods, so ReadOnlyAccessor and WriteOnlyAccessor
            // always stay reflective.
            if((this.getter==null) || (this.setter==null)) return this;
            // try to build a faster accessor
            if(options!=null && options.fastBoot) return this;
            Method getter = this.getter;
            Method setter = this.setter;
            PropertyAccessor5<BeanT,ValueT> acc = null;

            if(!AccessorOptimizer.noOptimization) {
                Class optimizedClass;
                // Generation requires a no-argument getter and a void setter whose single
                // parameter is exactly the getter's return type. Both methods must be non-private
                // and declared in the same class; any other pair keeps reflection.
                if(getter.getParameterTypes().length == 0) {
                    Class[] setterTypes = setter.getParameterTypes();
                    if(setterTypes.length==1 && setterTypes[0]==getter.getReturnType() && setter.getReturnType()==Void.TYPE &&
                            getter.getDeclaringClass() == setter.getDeclaringClass() && !Modifier.isPrivate(getter.getModifiers()) && !Modifier.isPrivate(setter.getModifiers())) {
                        Class valueClass = setterTypes[0];
                        String className = valueClass.getName().replace('.','_');
                        // Example: for String[] the component name java_lang_String gets the
                        // prefix AOf_, giving AOf_java_lang_String. For String[][] the component
                        // name [Ljava_lang_String; loses its leading [L and the prefix grows to
                        // AOf_AOf_.
                        if(valueClass.isArray()) {
                            className = valueClass.getComponentType().getName().replace('.','_');
                            String prefix = "AOf_";
                            while(className.startsWith("[L")) {
                                className = className.substring(2);
                                prefix = CommonHelpers.concatTwoStrings(prefix, "AOf_");
                            }
                            className = CommonHelpers.concatTwoStrings(prefix, className);
                        }
                        // Example: getCount and setCount with an int value give a name ending in
                        // $JaxbAccessorM_getCount_setCount_int.
                        String newClassName = TypeNames.internalName(getter.getDeclaringClass()) + "$JaxbAccessorM_"+getter.getName()+"_"+setter.getName()+"_"+className;
                        // Primitive values use the template named after their box type, with
                        // method keys such as get_int and set_int. Reference values use the Ref
                        // template with descriptors built from AccessorHolder and the value class.
                        if(valueClass.isPrimitive()) {
                            optimizedClass = ClassGenerator.generateClass( getter.getDeclaringClass(), AccessorOptimizer.methodTemplateName+PrimitiveTypes.primitiveToBox.get(valueClass).getSimpleName() , newClassName,
                                TypeNames.internalName(PrimitiveFieldHolder.class),
                                TypeNames.internalName(getter.getDeclaringClass()),
                                CommonHelpers.newBuilderWithString("get_").append(valueClass.getName()).toString(), getter.getName(),
                                CommonHelpers.newBuilderWithString("set_").append(valueClass.getName()).toString(), setter.getName());
                        } else {
                            optimizedClass = ClassGenerator.generateClass( getter.getDeclaringClass(), AccessorOptimizer.methodTemplateName+"Ref", newClassName,
                                TypeNames.internalName(PrimitiveFieldHolder.class),
                                TypeNames.internalName(getter.getDeclaringClass()),
                                TypeNames.internalName(AccessorHolder.class),
                                TypeNames.internalName(valueClass),
                                CommonHelpers.newBuilderWithString("()").append(TypeNames.descriptor(AccessorHolder.class)).toString(),
                                CommonHelpers.newBuilderWithString("()").append(TypeNames.descriptor(valueClass)).toString(),
                                CommonHelpers.newBuilderWithChar('(').append(TypeNames.descriptor(AccessorHolder.class)).append(")V").toString(),
                                CommonHelpers.newBuilderWithChar('(').append(TypeNames.descriptor(valueClass)).append(")V").toString(),
                                "get_ref", getter.getName(), "set_ref", setter.getName());
                        }
                        if(optimizedClass != null) {
                            acc = (PropertyAccessor5<BeanT, ValueT>) AccessorOptimizer.createAccessor(optimizedClass);
                            if(acc!=null) {
                                if(AccessorOptimizer.logger.isLoggable(Level.FINE))
                                    AccessorOptimizer.logger.log(Level.FINE, "Using optimized Accessor for {0} and {1}", new Object[] {getter,setter});
                            }
                        }
                    }
                }
            }

            return acc!=null ? acc:this;
        }

        @Override
        public void setValue(BeanT bean, ValueT o) throws WrappedException {
            try {
                // Unlike FieldAccessor, the lookup runs for every type. The map holds only
                // primitives, so reference setters still receive null, while a primitive setter
                // gets its zero instead of Method.invoke rejecting null.
                if (o == null)
                    o = (ValueT) PropertyAccessor5.uninitializedValues.get(valueType);
                setter.invoke(bean, o);
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            } catch (InvocationTargetException e) {
                throw wrapInvocationException(e);
            }
        }

        /**
         * Unwraps an {@link InvocationTargetException}: unchecked exceptions and errors
         * are rethrown, anything else is wrapped.
         */
        public final WrappedException wrapInvocationException(InvocationTargetException e) {
            // Returning the wrapper lets callers write throw wrapInvocationException(e), so the
            // compiler sees the branch end; unchecked causes are thrown from here as they are.
            Throwable t = e.getTargetException();
            if(t instanceof RuntimeException) throw (RuntimeException)t;
            if(t instanceof Error)            throw (Error)t;
            return new WrappedException(t);
        }

        public final void makeAccessible(Method m) {
            // Only non-public methods, or methods of non-public classes, are forced accessible.
            // Unlike the field case, the warning here cannot be suppressed.
            if(!Modifier.isPublic(m.getModifiers()) ||
                    !Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
                try {
                    m.setAccessible(true);
                } catch ( SecurityException e) {
                    if(!accessWarned)
                        logger.log(Level.WARNING, ErrorMessage.UNABLE_TO_ACCESS_NON_PUBLIC_FIELD.format(m.getDeclaringClass().getName(), m.getName()), e );
                    accessWarned = true;
                }
            }
        }
    }

    /**
     * {@link PropertyAccessor5} for properties that only have a getter.
     *
     * Setting the value always fails.
     */
    public static class ReadOnlyAccessor<BeanT,ValueT> extends ReflectiveAccessor<BeanT,ValueT> {
        /**
         * The setter is null, so optimize always returns this accessor.
         */
        public ReadOnlyAccessor(Method getter) {
            super(getter, null);
        }

        @Override
        public void setValue(BeanT bean, ValueT o) throws WrappedException {
            throw new WrappedException(ErrorMessage.NO_SETTER.format(this.getter.toString()));
        }
    }

    /**
     * {@link PropertyAccessor5} for properties that only have a setter.
     *
     * Getting the value always fails.
     */
    public static class WriteOnlyAccessor<BeanT,ValueT> extends ReflectiveAccessor<BeanT,ValueT> {
        /**
         * The getter is null, so optimize returns this accessor, and getValue is overridden to
         * throw instead of invoking a missing getter.
         */
        public WriteOnlyAccessor(Method setter) {
            super(null,setter);
        }

        @Override
        public ValueT getValue(BeanT bean) throws WrappedException {
            throw new WrappedException(ErrorMessage.NO_GETTER.format(this.setter.toString()));
        }
    }

    /**
     * Object-typed accessor whose reads give null and whose writes are discarded.
     */
    public static final PropertyAccessor5 ERROR = new PropertyAccessor5<Object,Object>(Object.class) {
        @Override
        public Object getValue(Object bean) {
            return null;
        }
        @Override
        public void setValue(Object bean, Object value) {
        }
    };

    /**
     * An Accessor specially created for JAXBElement type
     *
     */
    public static final PropertyAccessor5<SerializableHolder, Object> JAXB_ELEMENT_VALUE = new PropertyAccessor5<SerializableHolder, Object>(Object.class) {

        @Override
        public Object getValue(SerializableHolder bean) throws WrappedException {
            // Reads and writes the holder's value field directly, without reflection; a null bean
            // throws NullPointerException.
            return bean.value;
        }

        @Override
        public void setValue(SerializableHolder bean, Object value) throws WrappedException {
            bean.value = value;
        }
    };

    /**
     * Set to true once a field or method could not be made accessible,
     * so that the warning is logged only once.
     */
    public static boolean accessWarned = false;

    /**
     * Zero or false for each of the eight primitive types, used in place of null when setting a
     * primitive property. Reference types have no entry, so get returns null for them.
     */
    public static final Map<Class,Object> uninitializedValues;
    static {
        Map<Class,Object> m = new HashMap<Class, Object>();
        m.put(byte.class,(byte)0);
        m.put(boolean.class, false);
        m.put(char.class,(char)0);
        m.put(float.class,(float)0);
        m.put(double.class,(double)0);
        m.put(int.class,0);
        m.put(long.class,(long)0);
        m.put(short.class,(short)0);
        uninitializedValues = m;
    }
}

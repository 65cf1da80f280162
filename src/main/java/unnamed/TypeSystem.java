/*
 * Declares the reflective queries a type model must answer, generic over its own type, class,
 * field and method representations, so code written against it works on any model that implements
 * it. The queries fall into lookups, predicates, name and descriptor accessors, and conversions
 * such as erasure and supertype and type-argument access.
 */
package unnamed;

import java.util.Collection;

/**
 * A parametrized common interface for basic reflective operations on types/classes/fields/methods.
 * @param <Type> base type
 * @param <Class> non-parametrized type (raw class)
 * @param <Field> field-like entity
 * @param <Method> method-like entity
 */
public interface TypeSystem<Type, Class, Field, Method> {

    Type getGenericFieldType(Field field);

    Class getRawClass(Type type);

    Type applyTypeArguments(Type type, Class cls);

    Collection<? extends Field> getFields(Class cls);

    Field[] getFieldArray(Class cls);

    String getFieldName(Field field);

    boolean isSameType(Type t1, Type t2);

    boolean isEnum(Class cls);

    Collection<? extends Method> getMethods(Class cls);


    boolean isAbstract(Class cls);

    String getTypeName(Type type);

    Field findField(Class cls, String name);

    boolean isFinalField(Field field);


    boolean isPrimitive(Class cls);

    boolean isWildcard(Type type);

    StringDescribable getFieldDescriptor(Field field);

    boolean isBridge(Method method);

    boolean isInterface(Class cls);

    String getSimpleName(Class cls);


    boolean isTypeVariable(Type type);

    String getPackageName(Class cls);

    StringDescribable getMethodDescriptor(Method method);

    Type[] getParameterTypes(Method method);

    boolean isConstructor(Method method);

    /**
     * Takes the method before the class, unlike findField and findNestedClass, which take the
     * class first.
     */
    boolean declaresMethod(Method method, Class cls);

    String getBinaryName(Class cls);

    /**
     * The parameter is written as java.lang.Class because the type parameter named Class hides the
     * library class inside this interface; typeOf, fromClass and wrapClass all bridge from real
     * classes into the model.
     */
    Type typeOf(java.lang.Class cls);

    Type fromClass(java.lang.Class cls);

    Type getUpperBound(Type type);

    Class getReturnClass(Method method);

    boolean isStaticField(Field field);

    boolean isRawType(Type type);

    boolean isObjectType(Type type);

    Class wrapClass(java.lang.Class cls);

    String getMethodName(Method method);

    boolean isPublicField(Field field);

    boolean isStaticMethod(Method method);

    Type getSuperType(Class cls);

    StringDescribable getClassDescriptor(Class cls);

    Class getEnclosingClass(Class cls);

    Class findNestedClass(Class cls, String name);

    Type getReturnType(Method method);

    <P> Type erase(Type type);

    boolean isAssignable(Type genericType, Type typeToCheck);

    Type getTypeArgument(Type type, int argumentIndex);
}

/*
 * Subclasses supply one method for each kind of reflective Type, and visit picks which one to
 * call. It passes the caller's parameter through unchanged and returns whatever that method
 * returns.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Dispatches a reflective {@link Type} to the visit method matching its kind.
 */
public abstract class TypeVisitor<T, P> {

    public final T visit(Type type, P parameter){
        // Class is tested first. The five checks cover Class and the four Type subinterfaces in
        // java.lang.reflect, so only other Type implementations fall through.
        if(type instanceof Class<?>){
            return visitClass((Class<?>) type, parameter);
        }else if(type instanceof ParameterizedType){
            return visitParameterizedType((ParameterizedType) type, parameter);
        }else if(type instanceof  GenericArrayType){
            return visitGenericArrayType((GenericArrayType) type, parameter);
        }else if(type instanceof WildcardType){
            return visitWildcardType((WildcardType) type, parameter);
        }else if(type instanceof TypeVariable<?>){
            return visitTypeVariable((TypeVariable<?>) type, parameter);
        }else{
            // A null type also ends here, since instanceof is false for null; the exception
            // carries no message.
            throw new IllegalArgumentException();
        }
    }

    public abstract T visitClass(Class<?> type, P parameter);

    public abstract T visitGenericArrayType(GenericArrayType type, P parameter);

    public abstract T visitParameterizedType(ParameterizedType type, P parameter);

    public abstract T visitTypeVariable(TypeVariable<?> type, P parameter);

    public abstract T visitWildcardType(WildcardType type, P parameter);

}

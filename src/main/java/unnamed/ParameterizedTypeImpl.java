/*
 * A hand-built ParameterizedType that stores a raw class, its type arguments and an owner, and
 * checks that the argument count matches the raw class's type parameters. It equals any
 * ParameterizedType whose owner, raw type and arguments are equal, and toString renders a
 * Java-like generic name.
 */
package unnamed;

import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType{
    public Type[] actualTypeArguments;
    public Class<?> rawType;
    public Type ownerType;

    /**
     * A null owner falls back to the raw class's declaring class, which is null for a top-level
     * class; a null raw or null args throws NullPointerException.
     */
    public ParameterizedTypeImpl(Class<?> raw, Type[] args, Type owner){
        this.actualTypeArguments = args;
        this.rawType = raw;
        if(owner!=null){
            this.ownerType = owner;
        }
        else {
            this.ownerType = raw.getDeclaringClass();
        }
        // For example, Map.class passes with two arguments and throws
        // MalformedParameterizedTypeException with one.
        if(this.rawType.getTypeParameters().length != this.actualTypeArguments.length)
        {
            throw new MalformedParameterizedTypeException();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ParameterizedType) {
            ParameterizedType that = (ParameterizedType) o;
            if (this == that) {
                return true;
            } else {
                Type thatOwner = that.getOwnerType();
                Type thatRawType = that.getRawType();
                // Arguments are compared element by element and in order, so Map<String, Integer>
                // differs from Map<Integer, String>.
                return (this.ownerType == null ? thatOwner == null : this.ownerType.equals(thatOwner)) && (this.rawType == null ? thatRawType == null : this.rawType.equals(thatRawType)) && Arrays.equals(this.actualTypeArguments, that.getActualTypeArguments());
            }
        } else {
            return false;
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so writing into the returned array leaves this instance's arguments
        // unchanged.
        return this.actualTypeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        // Built from the same three parts that equals compares, so equal instances of this class
        // get equal hashes.
        return Arrays.hashCode(this.actualTypeArguments) ^ (this.ownerType == null ? 0 : this.ownerType.hashCode()) ^ (this.rawType == null ? 0 : this.rawType.hashCode());
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        if(this.ownerType != null){
            // A Class owner prints by getName, e.g. "java.util.Map" rather than Class.toString's
            // "interface java.util.Map".
            if (this.ownerType instanceof Class<?>)
                sb.append(((Class) this.ownerType).getName());
            else
                sb.append(this.ownerType.toString());

            sb.append(".");

            if (this.ownerType instanceof ParameterizedTypeImpl){
                //account for the fact that the inner class will likely get a name of
                // containerType$Child, which is not desired here.
                sb.append(this.rawType.getName().replace(((ParameterizedTypeImpl) this.ownerType).rawType.getName()  + "$", ""));
            }
            else{
                // A Class owner keeps the full binary name, so owner Map with raw Map$Entry prints
                // "java.util.Map.java.util.Map$Entry".
                sb.append(this.rawType.getName());
            }

        }
        else{
            sb.append(this.rawType.getName());
        }

        // An empty argument list prints no angle brackets; arguments are separated by ", ".
        if(this.actualTypeArguments != null && this.actualTypeArguments.length>0){
            sb.append("<");
            boolean first = true;
            for(Type t : actualTypeArguments){
                if(!first){
                    sb.append(", ");
                }
                if(t instanceof Class<?>){
                    sb.append(((Class<?>)t).getName());
                }
                else{
                    sb.append(t.toString());
                }
                first = false;
            }
            sb.append(">");
        }
        return sb.toString();
    }
}

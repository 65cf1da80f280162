/*
 * Captures a full generic type, either from an anonymous subclass's type argument or from a given
 * Type. The type is canonicalized through TypeUtils along with its raw class, the hash is computed
 * once, and equality uses TypeUtils.typesEqual.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
  public final int cachedHashCode;
  public final Type type;
  public final Class<? super T> rawType;

  public TypeToken() {
    Type superclass = getClass().getGenericSuperclass();
    // When the class is instantiated directly rather than as a subclass such as new
    // TypeToken<List<String>>() {}, the superclass is a plain Class with no type argument to read.
    if ((superclass instanceof Class)) {
      throw new RuntimeException("Missing type parameter.");
    }
    this.type = TypeUtils.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
    this.rawType = ((Class<? super T>) TypeUtils.getRawType(this.type));
    this.cachedHashCode = this.type.hashCode();
  }

  public TypeToken(Type paramType) {
    if (paramType == null) {
      // throw null raises a NullPointerException.
      throw null;
    }
    this.type = TypeUtils.canonicalize(paramType);
    this.rawType = ((Class<? super T>) TypeUtils.getRawType(this.type));
    this.cachedHashCode = this.type.hashCode();
  }

  public final boolean equals(Object obj) {
    return ((obj instanceof TypeToken)) && (TypeUtils.typesEqual(this.type, ((TypeToken)obj).type));
  }

  public final int hashCode() {
    return this.cachedHashCode;
  }

  public final String toString() {
    return TypeUtils.typeToString(this.type);
  }
}

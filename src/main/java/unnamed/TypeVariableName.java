package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TypeVariableName extends TypeName {
  public final String name;
  public final List<TypeName> bounds;

  /**
   * The bounds list is stored as given. Each bound must pass the h() check and must not be VOID.
   */
  public TypeVariableName(String name, List<TypeName> bounds) {
    super(new ArrayList<>());

    Util.checkNotNull(name, "name == null");
    this.name = name;
    this.bounds = bounds;
    for (TypeName bound : bounds) {
      Util.checkArgument(!bound.h() && bound != VOID, "invalid bound: %s", bound);
    }
  }

  public static TypeVariableName fromTypeVariable(TypeVariable<?> v, Map<Type, TypeVariableName> map) {
    TypeVariableName result = map.get(v);
    if (result == null) {
      List<TypeName> bounds = new ArrayList<>();
      // Gets an unmodifiable view of the list filled below, so this result sees bounds added after
      // the map entry exists.
      result = new TypeVariableName(v.getName(), Collections.unmodifiableList(bounds));

      // Create an entry in the map before recursing into the bounds. This prevents infinite
      // recursion when the bounds include this type. For example, "Comparable<T>" has a bound
      // of "T extends Comparable<T>".
      map.put(v, result);

      for (Type bound : v.getBounds()) {
        bounds.add(e(bound, map));
      }
      // An Object bound is dropped, so a variable bounded only by Object ends up with no bounds.
      bounds.remove(OBJECT);
    }
    return result;
  }

  @Override public TypeName j() {
    // Same name and the same bounds list, on a fresh instance.
    return new TypeVariableName(name, bounds);
  }

  @Override public CodeWriter b(CodeWriter out) throws IOException {
    out.c(name);
    return out;
  }
}

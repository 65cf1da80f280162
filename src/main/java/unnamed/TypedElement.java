/*
 * Pairs a type with its XML type name and answers the converter and location queries with fixed
 * values. It is always resolved and complete, serves as its own location and has no upstream, and
 * toString delegates to the type.
 */
package unnamed;

import javax.xml.namespace.QName;

public abstract class TypedElement<TypeT, ClassDeclT>
    implements TypedConverter<TypeT, ClassDeclT>, StringDescribable {

  public final TypeT type;
  public final QName typeName;

  public TypedElement(TypeT type, QName typeName) {
    this.type = type;
    this.typeName = typeName;
  }

  @Override
  public TypeT getType() {
    return type;
  }

  @Override
  public QName getTypeName() {
    return typeName;
  }

  @Override
  public String toString() {
    return type.toString();
  }

  @Override
  public final boolean isUnresolved() {
    return false;
  }

  @Override
  public StringDescribable getLocation() {
    return this;
  }

  @Override
  public Locatable getUpstream() {
    return null;
  }

  @Override
  public boolean isComplete() {
    return true;
  }
}

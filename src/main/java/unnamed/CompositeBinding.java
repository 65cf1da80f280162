/*
 * Combines the TypedConverter and XmlTypeInfo contracts into one type without adding any members.
 */
package unnamed;

public interface CompositeBinding extends TypedConverter, XmlTypeInfo {

}

/*
 * Marker interface joining a Codec over Type and Class with XmlTypeInfo, declaring no members of
 * its own.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeClassMap extends Codec<Type, Class>, XmlTypeInfo {

}

/*
 * Four member visibility kinds: property, field, public member and none.
 */
package unnamed;

public enum  MemberVisibility {
    PROPERTY,
    FIELD,
    PUBLIC_MEMBER,
    NONE
}

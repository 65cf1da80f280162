package unnamed;

/**
 * Describes an element; ElementDescriptor narrows it.
 */
public interface Descriptor {
}

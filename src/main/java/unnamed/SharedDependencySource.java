package unnamed;

/**
 * Source of a dependency shared across the process (see SharedDependencyHolder).
 */
public interface SharedDependencySource {
}

package unnamed;

/**
 * Settings handed to ArrayCopier2; the copier reads none of them.
 */
public final class CopierConfig {
}

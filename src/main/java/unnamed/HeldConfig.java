package unnamed;

/**
 * Configuration kept by ConfigHolder2.
 */
public interface HeldConfig {
}

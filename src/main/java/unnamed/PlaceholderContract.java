package unnamed;

/**
 * Contract of a placeholder; PlaceholderImpl fills it with nothing.
 */
public interface PlaceholderContract {
}

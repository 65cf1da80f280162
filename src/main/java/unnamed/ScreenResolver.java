package unnamed;

/**
 * Maps a string key to a Logger10, or to whatever an implementation returns.
 */
public interface ScreenResolver {
  Logger10 resolve(String key);
}

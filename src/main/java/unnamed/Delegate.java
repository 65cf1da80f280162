package unnamed;

/**
 * The object DelegateHolder creates and keeps.
 */
public class Delegate {
}

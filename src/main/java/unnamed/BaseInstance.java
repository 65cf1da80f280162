package unnamed;

/**
 * Base of the shared instances such as DefaultInstance.
 */
public abstract class BaseInstance {
}

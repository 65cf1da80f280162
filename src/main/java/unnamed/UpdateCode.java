package unnamed;

/**
 * Value carrying the new value of an update; UpdateCodeValue is its implementation.
 */
public abstract class UpdateCode {
}

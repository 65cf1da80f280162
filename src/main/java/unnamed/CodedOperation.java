package unnamed;

/**
 * An operation identified by a numeric code.
 */
public abstract class CodedOperation {
    public abstract int getCode();
}

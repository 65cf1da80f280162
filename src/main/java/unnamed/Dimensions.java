package unnamed;

/**
 * A width-and-height value (a camera resolution); Resolution is the one kind.
 */
public interface Dimensions {
}

package unnamed;

/**
 * A component; EmptyImplementation is one without behaviour.
 */
public interface Component {
}

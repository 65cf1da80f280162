package unnamed;

/**
 * Maps an int value that belongs to a name; IdentityMapper keeps it unchanged.
 */
public interface IntValueMapper {
    int map(int value, String name);
}

/*
 * Maps every int to itself and ignores the name; INSTANCE is a shared singleton.
 */
package unnamed;

public final class IdentityMapper implements IntValueMapper {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final int map(int value, String name) {
        return value;
    }
}

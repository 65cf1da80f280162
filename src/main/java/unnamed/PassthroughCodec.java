/*
 * Maps every int to itself and ignores the name; INSTANCE is one shared instance.
 */
package unnamed;

public final class PassthroughCodec implements IntValueMapper {
    public static final PassthroughCodec INSTANCE = new PassthroughCodec();

    @Override
    public final int map(int value, String name) {
        return value;
    }
}

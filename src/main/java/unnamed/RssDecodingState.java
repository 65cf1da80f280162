package unnamed;

/**
 * Holds the supports for two- and five-digit extensions and the pattern that starts an extension.
 */
public final class RssDecodingState {

    public static final int[] EXTENSION_START_PATTERN = {
            1, 1, 2
    };

    public final DecodeBuffers twoSupport;
    public final FiveDecodeBuffers fiveSupport;

    /**
     * Each instance allocates its own buffers, so instances never share decoding state.
     */
    public RssDecodingState() {
        this.twoSupport = new DecodeBuffers();
        this.fiveSupport = new FiveDecodeBuffers();
    }
}

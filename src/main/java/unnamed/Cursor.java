package unnamed;

/**
 * Read position in a parsed text, as ParseError reports it.
 */
public interface Cursor {
    int position();

    String text();
}

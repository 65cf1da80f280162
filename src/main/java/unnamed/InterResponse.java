package unnamed;

/**
 * Told when a capture upload has an outcome; the text is the server's reply, or null when there was none.
 */
public interface InterResponse {
    void onResponse(String text);
}

package unnamed;

/**
 * Told when the customer taps a shareable text, before its intent starts.
 */
public interface ShareListener {
    void onClick();
}

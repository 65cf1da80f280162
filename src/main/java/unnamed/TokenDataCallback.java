package unnamed;

/**
 * Receives what the soft-token server answers: the difference between its clock and the
 * device's, then the data the token is computed from (null when the server could not be read).
 */
public interface TokenDataCallback {
    void setData(String data);

    void setTimestampDeltaValue(long deltaValue);
}

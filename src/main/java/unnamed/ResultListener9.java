/*
 * Single-method callback that is handed an EncoderContext through onResult.
 */
package unnamed;

public interface ResultListener9 {
    void onResult(EncoderContext encoderContext);
}

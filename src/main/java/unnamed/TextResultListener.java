/*
 * Callback pair that receives either a text result or an error string.
 */
package unnamed;

public interface TextResultListener {

    void onTextResult(String result);

    void onTextError(String mrz);

}

/*
 * Single-method callback that receives a ParseContext result.
 */
package unnamed;

public interface ResultListener {
    void onResult(ParseContext context);
}

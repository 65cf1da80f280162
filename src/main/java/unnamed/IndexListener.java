/*
 * Callback interface with one method that receives an int page number.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int page);
}

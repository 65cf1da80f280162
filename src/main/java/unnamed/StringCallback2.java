/*
 * A callback that receives a single string result.
 */
package unnamed;

public interface StringCallback2 {
    void onResult(String str);
}

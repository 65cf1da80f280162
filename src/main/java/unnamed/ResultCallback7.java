/*
 * Callback interface that passes an OperationResult to its single onResult method.
 */
package unnamed;

public interface ResultCallback7 {

  void onResult(OperationResult result);
}

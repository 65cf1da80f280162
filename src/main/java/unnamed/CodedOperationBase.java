/*
 * Fixes the operation code at 9 for every subclass that does not override getCode.
 */
package unnamed;

public abstract class CodedOperationBase extends CodedOperation {
  @Override
  public int getCode() {
    return 9;
  }
}

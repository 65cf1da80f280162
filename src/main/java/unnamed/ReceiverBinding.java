/*
 * Pairs a BaseRequest2 loader with the AccessorBase receiver bound to it, both fixed at
 * construction.
 */
package unnamed;

public final class ReceiverBinding {
  public final BaseRequest2 loader;
  public final AccessorBase receiver;

  public ReceiverBinding(BaseRequest2 loader, AccessorBase receiver) {
    this.loader = loader;
    this.receiver = receiver;
  }
}

/*
 * Wraps another ReceiptCallback: errors pass straight through, while each ready receipt first has
 * its keys remapped by ConfigManager3 under this hook's name.
 */
package unnamed;

public class DelegatingLifecycleHook implements ReceiptCallback {

  public final String name;
  public final ReceiptCallback delegate;

  public DelegatingLifecycleHook(String name, ReceiptCallback delegate) {
    this.name = name;
    this.delegate = delegate;
  }

  @Override
  public void onError(JsonObject event) {
    delegate.onError(event);
  }

  @Override
  public void onReceiptReady(JsonObject receipt) {
    // A fresh mapping from generic.key to wf.key is built for each receipt.
    KeysMapping keysMapping = new KeysMapping();
    keysMapping.keysMapping.put("generic.key", "wf.key");
    try {
      ConfigManager3.getInstance().mapKeys(
              keysMapping.keysMapping, receipt, name);
    } catch (WrappedException2 safeParcelException) {
      // A mapping failure is only printed; the receipt still reaches the delegate afterwards.
      safeParcelException.printStackTrace();
    }
    delegate.onReceiptReady(receipt);
  }
}

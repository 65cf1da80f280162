/*
 * Wraps a receipt callback. On success it reads the module status mnemonic from the response,
 * caches it under a key scoped to the activity's functionality, and then calls the delegate.
 * Errors pass straight through to the delegate.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Caches the module status mnemonic from the response, then forwards it to the delegate.
 */
public class ModuleStatusListener implements ReceiptCallback {

    public final MacroAppCompatActivity       activity;
    public final ReceiptCallback               delegate;

    public ModuleStatusListener(MacroAppCompatActivity activity,
                                ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Any failure while reading or caching, including a non-string value failing the cast, is
        // printed and swallowed, so the delegate is still notified.
        try{
            String mnemonic = (String) ConfigManager3.readPath("moduleStatus.mnemonic", receipt);
            ConfigManager3 config = ConfigManager3.getInstance();
            ConfigManager3.cacheConfig(mnemonic,  config.scopedKey("wf.moduleStatus.mnemonic", activity.getFunctionality()), config.context);
        }catch (Exception e){
            e.printStackTrace();
        }
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject receipt) {
        delegate.onError(receipt);
    }
}

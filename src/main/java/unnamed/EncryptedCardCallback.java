/*
 * Wraps another ReceiptCallback. Errors are forwarded as they are. A ready receipt first has its
 * card number decrypted in place and the response saved through ConfigManager3. Any exception in
 * that step is printed and swallowed, so the wrapped callback always receives the json, changed or
 * not.
 */
package unnamed;

import android.os.Build;

import ar.bramevan.MacroAppCompatActivity;

public class EncryptedCardCallback implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;

    public EncryptedCardCallback(MacroAppCompatActivity activity, ReceiptCallback callback){
        this.activity=activity;
        this.callback=callback;
    }

    @Override
    public void onError(JsonObject json){
        this.callback.onError(json);
    }

    @Override
    public void onReceiptReady(JsonObject json){
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("creditCard","wf.creditCard");

            StringCipher helper;

            // API 23 and above use KeystoreCipher; older devices use RsaKeystoreCipher, which
            // needs the activity.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                helper = new KeystoreCipher();
            else
                helper = new RsaKeystoreCipher(activity);

            String encrypted=json.getAsJsonObject("creditCard").get("numberOnCard").toString();
            String number = helper.decrypt(encrypted, false);

            json.getAsJsonObject("creditCard").put("numberOnCard", number);
            ConfigManager3.getInstance().saveResponse(keysMapping.keysMapping, json, "RF-01-05.RF-01-05");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.callback.onReceiptReady(json);
    }
}

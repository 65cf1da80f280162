/*
 * Adapts the raw receipt callback into a ResultCallback3. Errors are turned into an error object
 * by the repository's response handler. On success, each element of the "contactPhones" array has
 * its nested "contactPhone" object parsed by Gson into a ContactPhone, and the collected list goes
 * to onSuccess.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2p.data.ContactPhone;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ContactPhoneListCallback implements ReceiptCallback {

    public final ResultCallback3 callback;
    public final DataRepository repository;

    public ContactPhoneListCallback(DataRepository repository, ResultCallback3 callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        callback.onError(repository.responseHandler.buildErrorFromResponse(jsonObject));
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ResultCallback3 resultCallback = callback;
        ArrayList list = new ArrayList<>();
        // If the payload is null or has no "contactPhones" key, onSuccess still runs, with an
        // empty list.
        if (jsonObject != null && jsonObject.map.containsKey("contactPhones")) {
            try {
                JsonArray phones = jsonObject.getJsonArray("contactPhones");
                for (int i = 0; i < phones.length(); i++) {
                    JsonObject contact = phones.getJsonObject(i).getJsonObject("contactPhone");
                    ContactPhone phone = null;
                    try {
                        // Each element is parsed on its own. An entry that makes Gson throw is
                        // dropped and the loop moves on to the next index.
                        phone = new Gson().fromJson(contact.toString(), ContactPhone.class);
                    } catch (Exception e) {
                        // entries that cannot be parsed are skipped
                    }
                    if (phone != null) {
                        list.add(phone);
                    }
                }
            } catch (WrappedException2 e) {
                // A WrappedException2 while reading the array ends the loop early. Phones parsed
                // before it are still delivered below.
                e.printStackTrace();
            }
        }
        resultCallback.onSuccess(list);
    }
}

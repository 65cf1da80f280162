/*
 * Turns a suggested-contacts reply into SuggestedContact objects for the callback, and turns an
 * error reply into the repository's error form first. Reply entries without a contactPhone object
 * are dropped, so the list can be shorter than the array, or empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reply of massiveSelectContactPhoneSuggested: the contacts the customer sends money to most, each
 * under contactPhones[i].contactPhone.
 */
public class SuggestedContactsResponseHandler implements ReceiptCallback {
    public final DataRepository repository;
    public final ResultCallback3 callback;

    public SuggestedContactsResponseHandler(DataRepository repository, ResultCallback3 callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject error) {
        // The raw error JSON never reaches the callback; it always gets whatever
        // buildErrorFromResponse makes of it.
        callback.onError(repository.responseHandler.buildErrorFromResponse(error));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceiptReady(JsonObject response) {
        ArrayList<SuggestedContact> contacts = new ArrayList<>();
        JsonArray phones = response.optJsonArray("contactPhones");
        // A missing contactPhones array fails the null check before the first pass, so the
        // callback gets an empty list rather than an error.
        for (int i = 0; phones != null && i < phones.length(); i++) {
            JsonObject item = phones.optJsonObject(i);
            // Entries that are not objects, or have no contactPhone object, give null here and are
            // skipped.
            JsonObject phone = item == null ? null : item.optJsonObject("contactPhone");
            if (phone == null) {
                continue;
            }
            SuggestedContact contact = new SuggestedContact();
            contact.phoneNumber = phone.optString("phoneNumber", "");
            contact.totalOperationsDone = phone.optInt("totalOperationsDone", 0);
            contact.virtualWalletIdentification = phone.optString("virtualWalletIdentification", "");
            // Only the exact text "true" sets this flag. Any other text, or a missing field,
            // leaves it false.
            contact.virtualWalletRegistered = "true".equals(phone.optString("virtualWalletRegistered", ""));
            // customer is set even when the reply has no customer object, so it is never null. Its
            // names then stay as CustomerIdentity leaves them.
            contact.customer = new CustomerIdentity();
            JsonObject customer = phone.optJsonObject("customer");
            if (customer != null) {
                contact.customer.firstName1 = customer.optString("firstName1", "");
                contact.customer.lastName1 = customer.optString("lastName1", "");
            }
            contacts.add(contact);
        }
        callback.onSuccess(contacts);
    }
}

/*
 * Builds a JSON object whose contactPhones array holds each phone's own built JSON, in list order.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.ContactPhoneWallet;

import java.util.List;

public class ContactPhonesPayload extends JsonBuilderBase {

  public static final String ROOT_PATH = "contactPhones";

  public List<ContactPhoneWallet> contactPhones;

  @Override
  public void buildJson() {
    try {
      json = new JsonObject();
      JsonArray array = new JsonArray();
      json.put(ROOT_PATH, array);

      for (ContactPhoneWallet phone : contactPhones) {
        phone.buildJson();
        array.add(phone.json);
      }
    } catch (Exception e) {
      // A null list or a failing phone is only printed, leaving json with the array built so far.
      e.printStackTrace();
    }
  }
}

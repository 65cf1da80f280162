/*
 * Pipeline step that takes a company id string and first asks for the module status, listing the
 * current, saving and virtual bank account products. It throws CmmException unless the status
 * mnemonic is "ONLINE". It then fetches that company's check detail and returns it wrapped in a
 * CheckCancel.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

public class VirtualBankAccountsHandler
  implements Step
{
  public final ECheckService transactionHelper;

  public VirtualBankAccountsHandler(ClientContext client, UserSession session)
  {
    this.transactionHelper = new ECheckService(client, session);
  }

  @Override
  public Object run(Object input) throws CmmException
  {
    // The step input must be a String, or the cast throws.
    String merchant = (String)input;

    this.transactionHelper.isHeccoEnabled();

    // ask for the status of the module with every account product
    JsonArray products = new JsonArray();
    String[] mnemonics = {"CURRENT_ACCOUNT", "SAVING_ACCOUNT", "VIRTUAL_BANK"};
    // A JsonException while building one entry is printed and that entry is left out, so the
    // request is still sent with the remaining products.
    for (int i = 0; i < 3; i++) {
      String mnemonic = mnemonics[i];
      try {
        JsonObject product = new JsonObject();
        product.put("mnemonic", mnemonic);
        JsonObject entry = new JsonObject();
        entry.put("product", product);
        products.put(entry);
      } catch (JsonException e) {
        e.printStackTrace();
      }
    }
    // The session is cast to $AutoValue_UserSession to read userId, which only works when the
    // session is of that type.
    ApiRequest request = new ModuleStatusRequest((($AutoValue_UserSession) this.transactionHelper.session).userId,
      "VIRTUAL_BANK", products, "S", "17773").build("");
    JsonObject response = ((RequestSender) this.transactionHelper.client).sendRequest(request);
    // A missing moduleStatus or mnemonic raises JsonException and ends in the same fatal error as
    // a status other than "ONLINE". Callers see one error for both cases.
    try {
      if (!"ONLINE".equals(response.getJsonObject("moduleStatus").getString("mnemonic"))) {
        throw new CmmException(CMMError.createFatal(request.serviceName));
      }
    } catch (JsonException e) {
      throw new CmmException(CMMError.createFatal(request.serviceName));
    }

    // Reached only when the module reports "ONLINE".
    return fetchMerchantDetails(merchant);
  }

  /**
   * Passes the company id unchanged to fetchCheckDetail and wraps the returned adhesion string.
   */
  private CheckCancel fetchMerchantDetails(String companyId) throws CmmException {
    String adhesion = this.transactionHelper.fetchCheckDetail(companyId);
    return new CheckCancel(adhesion);
  }
}

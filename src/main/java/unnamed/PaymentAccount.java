/*
 * Data model for a payment account read from a JSON response. Nested objects (bank, permission,
 * product, currency) are handed to their own constructors. Every text field falls back to an empty
 * string when its key is absent.
 */
package unnamed;

import ar.bramevan.model.Bank;
import ar.bramevan.model.Currency;
import ar.bramevan.model.CustomerOperationPermission;
import ar.bramevan.model.Product;

public class PaymentAccount {
  public Bank bank;
  public CustomerOperationPermission customerOperationPermission;
  public String balanceToday;
  public String totalDbAccruedInterest;
  public String bukNumber;
  public Product product;
  public String limit;
  public String interest;
  public String availableBalance;
  public String unifiedBalance;
  public String operationId;
  public Currency currency;
  public String aliasBukNumber;
  public String cbuBukNumber;

  /**
   * Leaves every field null, for callers that fill the fields in directly.
   */
  public PaymentAccount() {

  }

  public PaymentAccount(JsonObject json) {
    // A null json leaves every field null, whereas a missing key yields an empty string.
    if (json != null) {
      bank = new Bank(json.optJsonObject("bank"));
      customerOperationPermission = new CustomerOperationPermission(json.optJsonObject("customerOperationPermission"));
      balanceToday = json.optString("balanceToday", "");
      totalDbAccruedInterest = json.optString("totalDbAccruedInterest", "");
      bukNumber = json.optString("bukNumber", "");
      product = new Product(json.optJsonObject("product"));
      limit = json.optString("limit", "");
      interest = json.optString("interest", "");
      availableBalance = json.optString("availableBalance", "");
      unifiedBalance = json.optString("unifiedBalance", "");
      operationId = json.optString("operationId", "");
      currency = new Currency(json.optJsonObject("currency"));
      aliasBukNumber = json.optString("aliasBukNumber", "");
      cbuBukNumber = json.optString("cbuBukNumber", "");
    }
  }
}

/*
 * Describes one call to the massiveSelectConsumptionCreditCardDetAll service, version 1.1. Its
 * body wraps the given credit card JSON array, and it sends no metadata or security header, so
 * both of those getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectConsumptionCreditCardDetAllRequest extends MessageBuilder {

  public static final String SERVICE_NAME = "massiveSelectConsumptionCreditCardDetAll";
  public static final String VERSION = "1.1";

  public CreditCardsPayload body;

  public MassiveSelectConsumptionCreditCardDetAllRequest(JsonArray creditCards) {
    super();
    this.body = new CreditCardsPayload(creditCards);
  }

  @Override
  public JsonBuilderBase getBody() {
    return body;
  }

  @Override
  public JsonBuilderBase getMetadata() {
    return null;
  }

  @Override
  public JsonBuilderBase getSecurity() {
    return null;
  }

  @NonNull
  @Override
  public String getServiceName() {
    return SERVICE_NAME;
  }

  @NonNull
  @Override
  public String getVersion() {
    return VERSION;
  }
}

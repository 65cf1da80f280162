/*
 * Describes one service request to MessageBuilder by name and version, with the given fund
 * movement wrapped in a ServiceBody as its body. Security and metadata come back null, so the body
 * is the only part supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectFundMovTicketService extends MessageBuilder {

  public static final String VERSION = "1.0";
  public static final String SERVICE_NAME = "singleSelectFundMovTicket";
  public ServiceBody body;

  @Override
  @NonNull
  public String getServiceName() {
    return SERVICE_NAME;
  }

  @Override
  @NonNull
  public String getVersion() {
    return VERSION;
  }

  public SingleSelectFundMovTicketService(FundMovement fundMovement) {
    body = new ServiceBody(fundMovement);
  }

  @Override
  public JsonBuilderBase getSecurity() {
    return null;
  }

  @Override
  public JsonBuilderBase getMetadata() {
    return null;
  }

  @Override
  public JsonBuilderBase getBody() {
    return body;
  }
}

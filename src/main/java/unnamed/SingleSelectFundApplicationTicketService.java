package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the ticket of a single fund application (subscription or rescue request). Only the
 * body carries data; ApplicationTicketCallback stores the fundApplication.applicationTicket of the
 * answer.
 */
public class SingleSelectFundApplicationTicketService extends MessageBuilder {

  public static final String VERSION = "1.0";
  public static final String SERVICE_NAME = "singleSelectFundApplicationTicket";
  public ServiceBody body;

  public SingleSelectFundApplicationTicketService(FundApplication fundApplication) {
    body = new ServiceBody(fundApplication);
  }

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

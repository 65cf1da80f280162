/*
 * Request for the processTokenSMSToCustomerSendLoan service at version 1.0. It supplies
 * MessageBuilder's three parts: a body built from the respondent, the respondent type and the
 * currency, the caller's security header, and metadata carrying the feature id.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class ProcessTokenSmsRequest2 extends MessageBuilder
{
  public static final String SERVICE_NAME = "processTokenSMSToCustomerSendLoan";
  public static final String VERSION = "1.0";


  public RespondentRequest body;
  public SecurityHeader security;
  public FeatureIdParams metadata;

  /**
   * The body and metadata are created new for each request, while the security header is kept by
   * reference.
   */
  public ProcessTokenSmsRequest2(RespondentUser respondent, String respondentType, EnumDescriptor.Described currency, SecurityHeader securityHeader, String featureId)
  {
    body = new RespondentRequest(respondent, respondentType, currency);
    security = securityHeader;
    metadata = new FeatureIdParams(featureId);
  }

  @Override
  public JsonBuilderBase getBody()
  {
    return body;
  }

  @Override
  public JsonBuilderBase getMetadata()
  {
    return metadata;
  }

  @Override
  public JsonBuilderBase getSecurity()
  {
    return security;
  }

  @Override
  @NonNull
  public String getServiceName()
  {
    return SERVICE_NAME;
  }

  @Override
  @NonNull
  public String getVersion()
  {
    return VERSION;
  }
}

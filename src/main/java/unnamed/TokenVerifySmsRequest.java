/*
 * Describes the "verifyTokenSMSCustomerGenerated" service request, version 1.0. The body carries
 * the token and code, the metadata is built from the token alone, and the security section is
 * always null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TokenVerifySmsRequest extends MessageBuilder {
  public static final String SERVICE_NAME = "verifyTokenSMSCustomerGenerated";
  public static final String VERSION = "1.0";

  public TokenSmsRequest body;
  public ExecutingOperatorBody medatada;

  public TokenVerifySmsRequest(final String token, final String code) {
    this.body = new TokenSmsRequest(token, code);
    this.medatada = new ExecutingOperatorBody(token);
  }

  @Override
  public JsonBuilderBase getBody() {
    return this.body;
  }

  @Override
  public JsonBuilderBase getMetadata() {
    return this.medatada;
  }

  @Override
  public JsonBuilderBase getSecurity() {
    // Returns null rather than an empty builder, so callers must handle a missing security
    // section.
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

/*
 * Request message for the processTokenToDespegar service, version 1.0, carrying a token and user
 * data.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessTokenRequest extends MessageBuilder {

  /**
   * The getters return these constants, which name the service and version the message targets.
   */
  public static final String SERVICE_NAME = "processTokenToDespegar";
  public static final String VERSION = "1.0";

  /**
   * Not final, so it can be replaced after construction, and getBody returns whatever it currently
   * holds.
   */
  public ProcessTokenBody body;

  /**
   * The body is a ProcessTokenBody built from the same arguments; this message sends no metadata
   * or security section.
   */
  public ProcessTokenRequest(GenericParamsBuilder genericParamsBuilder, SystemUser user, String token) {
    this.body = new ProcessTokenBody(genericParamsBuilder, user, token);
  }

  @Override
  public JsonBuilderBase getBody() {
    return this.body;
  }

  @Override
  public JsonBuilderBase getMetadata() {
      return null;
  }

  @Override
  public JsonBuilderBase getSecurity() {
      return null;
  }

  @Override
  public @NonNull String getServiceName() {
    return SERVICE_NAME;
  }

  @Override
  public @NonNull String getVersion() {
    return VERSION;
  }

}

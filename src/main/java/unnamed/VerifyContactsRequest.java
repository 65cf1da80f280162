/*
 * Request message for the verifyCustomerContactsAndSendSecurityCode service at version 1.0. The
 * body holds the user, the phone and the two verification flags, and the metadata holds the user's
 * id. getSecurity returns null, and the other getters return the constants or the objects built in
 * the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class VerifyContactsRequest extends MessageBuilder {

  public static final String VERSION = "1.0";
  public static final String SERVICE_NAME = "verifyCustomerContactsAndSendSecurityCode";

  public SelfEnrollmentRequest body;
  public ExecutingOperatorBody medatada;

  public VerifyContactsRequest(RespondentUser user, String phone,
      boolean needsToVerifyContacts, boolean needsToVerifyIdentity) {
    body = new SelfEnrollmentRequest(user, phone, needsToVerifyContacts, needsToVerifyIdentity);
    // The user must be an $AutoValue_RespondentUser, or the cast throws ClassCastException before
    // userId is read.
    medatada = new ExecutingOperatorBody((($AutoValue_RespondentUser) user).userId);
  }

  @Override
  public JsonBuilderBase getBody() {
    return body;
  }

  @Override
  public JsonBuilderBase getMetadata() {
    return medatada;
  }

  @Override
  public JsonBuilderBase getSecurity() {
    return null;
  }

  @Override
  @NonNull
  public String getVersion() {
    return VERSION;
  }

  @Override
  @NonNull
  public String getServiceName() {
    return SERVICE_NAME;
  }
}

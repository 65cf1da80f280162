/*
 * Chains two server calls for SMS token authentication and reports the final outcome to a wrapped
 * listener. When the first response parses as a GetEnumRes success, it builds a security request
 * and an enabled-suite value, then sends a ProcessCustomerAttemptsRequest for the user. The
 * session is saved from that second response before its result is checked. The listener gets
 * onReceiptReady only if that response parses as an insert success; any other outcome, from either
 * call, goes to the listener's onError with the response it came from.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;

public class SmsTokenRequestCallback implements ReceiptCallback {
  public final Customer customer;
  
  public final ReceiptCallback listener;
  
  public final RespondentUser user;
  
  public SmsTokenRequestCallback(Customer customer, RespondentUser user, ReceiptCallback listener) {
    this.customer = customer;
    this.user = user;
    this.listener = listener;
  }
  
  @Override
  public void onError(JsonObject response) { this.listener.onError(response); }
  
  @Override
  public void onReceiptReady(JsonObject response) {
    GetEnumRes getEnumRes = GetEnumRes.parse(response);
    if (getEnumRes instanceof GetEnumRes.Success) {
      // Casts the user to its AutoValue implementation to read userId, so a RespondentUser of
      // another implementation throws ClassCastException here and again in the inner callback.
      SecurityRequest securityRequest = EnableSuiteManager.buildTransactionData((($AutoValue_RespondentUser) this.user).userId, true, SecurityRiskRequest.createRisk(null, "AUTHENTICATION_BY_SMS"), null);
      // Looks up the enabled suite using the MOBILE_LOAN key against the parsed enum result.
      String enabledSuite = EnableSuiteManager.getEnumDescription((GetEnumRes.Success)getEnumRes, "MOBILE_LOAN");
      NoArgsParams params = new NoArgsParams();
      params.putValue("generic.parameterType", "token_sms");
      params.putObject("customer", this.customer);
      params.putObject("securityRequest", securityRequest);
      params.putValue("generic.enabledSuite", enabledSuite);
      new ProcessCustomerAttemptsRequest((($AutoValue_RespondentUser) this.user).userId, params).send(new ReceiptCallback() {
            @Override
            public void onError(JsonObject attemptsResponse) { SmsTokenRequestCallback.this.listener.onError(attemptsResponse); }
            
            @Override
            public void onReceiptReady(JsonObject attemptsResponse) {
              String userId = (($AutoValue_RespondentUser) SmsTokenRequestCallback.this.user).userId;
              // The session is saved even when the attempts response turns out not to be a
              // success.
              EnableSuiteManager.Companion.saveSessionFromResponse(attemptsResponse, userId, false);
              if (ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(attemptsResponse) instanceof ProcessCustomerTypeOfAttemptsInsertRes.Success) {
                SmsTokenRequestCallback.this.listener.onReceiptReady(attemptsResponse);
                return;
              } 
              SmsTokenRequestCallback.this.listener.onError(attemptsResponse);
            }
          });
    } else {
      this.listener.onError(response);
    } 
  }
}

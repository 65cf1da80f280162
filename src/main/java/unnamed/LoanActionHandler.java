/*
 * Handles the result of a receipt request in the OTP flow. Errors go to the presenter's customer
 * error handler along with the original request. On success the response is parsed into a receipt,
 * and the next step depends on the loan type. Salary advances and loan renewals either fetch a
 * security header first and continue in Owner, or verify directly without a header. All other
 * types send a ProcessTokenSmsRequest whose errors pass through ErrorRoutingListener.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.communication.services.common.values.UserSession;

public class LoanActionHandler implements ReceiptCallback {
    public final SmsType loanType;
    public final OtpPresenter owner;
    public final String token;
    public final TypePair request;
    public final RespondentUser user;
    public final Boolean flag ;

    public LoanActionHandler(OtpPresenter otpPresenter, RespondentUser respondentUser, String tokenValue, TypePair pair, SmsType smsType, Boolean st) {
        this.owner = otpPresenter;
        this.user = respondentUser;
        this.token = tokenValue;
        this.request = pair;
        this.loanType = smsType;
        this.flag = st;
    }

    @Override
    public void onError(JsonObject response) {
        this.owner.handleCustomerError(response, this.request);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The cast assumes the parsed enum is a Described. Any other type throws
        // ClassCastException here.
        EnumDescriptor.Described receipt = (EnumDescriptor.Described) EnumDescriptor.parseEnum(response);
        // Only these two loan types can need a security header; every other type skips to the SMS
        // token request below.
        if (this.loanType == SmsType.salaryAdvance || this.loanType == SmsType.renewLoans) {
            // The two operation names come from string resources, and either one being allowed is
            // enough to take the security header path.
            if (BanelcoSessionHelper.isOperationAllowed(this.owner.context.getString(2131955492)) || BanelcoSessionHelper.isOperationAllowed(this.owner.context.getString(2131955498))) {
                UserSession session = BanelcoSessionHelper.buildUserSession();
                SecurityHeaderClient client = new SecurityHeaderClient(new RequestSender(this.owner.context, ""), false);
                // The cast requires buildUserSession to return the AutoValue implementation,
                // because the id type, id number and user id are read straight from its fields.
                $AutoValue_UserSession autoValueSession = ($AutoValue_UserSession) session;
                String idType = autoValueSession.idType;
                String idNumber = autoValueSession.idNumber;
                String userId = autoValueSession.userId;
                client.requestSecurityHeader(idType, idNumber, userId, new Owner(this.owner, this.user, this.token, receipt, session, this.loanType, this.request, this.flag));
                return;
            }
            // When neither operation is allowed, the header argument is null and the outcome goes
            // to OperationCallback2.
            OtpPresenter.verifySecurityHeader(this.user, this.token, receipt, null, StatusTexts.getStatusMessage(this.loanType, this.owner.context), new OperationCallback2(this.owner, this.request, receipt, this.token, this.loanType, this.flag));
            return;
        }
        OperationCallback2 resultHandler = new OperationCallback2(this.owner, this.request, receipt, this.token, this.loanType, this.flag);
        // Errors from this request are routed through the presenter by ErrorRoutingListener before
        // reaching the result handler.
        new ProcessTokenSmsRequest(this.user, this.token, receipt, StatusTexts.getStatusMessage(this.loanType, this.owner.context)).send(new ErrorRoutingListener(this.owner, resultHandler));
    }
}

/*
 * Runs one identity check as a Callable. It asks the validator for a liveness result on the
 * request's params and compares the document number read from that result with the user's
 * idNumber. On a match it hands off to fetchRenaperData with the callback. Statistics under code
 * "17611" record "N"/"EJ" once a liveness result arrives and "S"/"EE" when a ValidationException
 * is caught. On failure the code either restarts the security-data fetch or throws a CmmException
 * coded "INVALID_ID".
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.toc_rnp.selfie.$AutoValue_RNPValidationParams;
import ar.bramevan.custom.challenge.toc_rnp.selfie.RNPValidationParams;
import ar.bramevan.util.UIMessage;

import java.util.concurrent.Callable;

public class RnpValidationTask implements Callable<Object> {
    public final FaceValidator validator;
    public final ResultState2.Success request;
    public final TypePair callback;

    public RnpValidationTask(FaceValidator validator, ResultState2.Success request, TypePair callback) {
        this.validator = validator;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Object call() throws CmmException {
        // The success result is cast to ValidateData, so any other subtype makes call throw
        // ClassCastException before any statistic is written.
        RNPValidationParams params = ((ValidateData) request).params;

        String statisticCode = "17611",
                failureStatus = "EE";

        try {
            AbstractTocDocumentData docData = (AbstractTocDocumentData) validator.checkLiveness(params);

            RespondentUser user = (($AutoValue_RNPValidationParams) params).user;
            final String idNumber = (($AutoValue_Data) (($AutoValue_Code) ((DocumentInformation) docData.informationFromDocument).code).data).documentNumber;

            validator.insertStatistic((($AutoValue_RespondentUser) user).userId, statisticCode, "N", "EJ");

            // A mismatch throws a ValidationException that is caught below in this same method. So
            // this path also records the "S"/"EE" statistic after the "N"/"EJ" one already
            // written.
            if (!(($AutoValue_RespondentUser) user).idNumber.equals(idNumber)) {
                int messageResId = R.string.res_validate_toc_mine_idInvalid;
                throw validator.new ValidationException(messageResId, (($AutoValue_RNPValidationParams) params).user,
                        (($AutoValue_RNPValidationParams) params).validateRetries,
                        (($AutoValue_RNPValidationParams) params).smType, null);
            }

            validator.fetchRenaperData(params, docData, (($AutoValue_RespondentUser) user).userId, callback);

        } catch (FaceValidator.ValidationException e) {
            $AutoValue_RNPValidationParams paramValues = ($AutoValue_RNPValidationParams) params;
            validator.insertStatistic((($AutoValue_RespondentUser) paramValues.user).userId, statisticCode, "S", failureStatus);

            if (paramValues.validateRetries) {
                // With retries enabled, the exception's own data is ignored. The fetch restarts
                // from the params with reset false and increment 1, and call returns normally.
                validator.fetchSecurityData(paramValues.user, false, 1, paramValues.smType, callback);

            } else {
                // Without retries, the exception decides whether a fetch runs, using its own
                // validator and values. The CmmException below is thrown either way.
                if (e.executeLogic) {
                    e.validator.fetchSecurityData(e.responseUser, e.reset, e.increment, e.smType, callback);
                }

                UIMessage uiMessage = new UIMessage.FromResource(e.messageResId);
                CMMError.ErrorBuilder builder = CMMError.create(MacroUtils.Severity.ERROR, uiMessage).toBuilder();
                builder.setCmmCode("INVALID_ID");
                CMMError error = builder.build();
                // The error carries the exception's message resource at ERROR severity and the
                // code "INVALID_ID", whatever the cause of the failure.
                throw new CmmException(error);
            }
        }

        // Reached on a match or a retry; the empty string is the only normal result.
        return "";
    }
}

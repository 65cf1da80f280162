/*
 * Immutable value that holds the data for an email submission: the respondent user, a successful
 * summaries result, the email address, a subscription flag, an integer type, a login type, a
 * modify flag and the current step. The constructor rejects a null user, summaries or email with a
 * NullPointerException that names the field, while the login type and step may be null. equals,
 * hashCode and toString cover all eight fields, and the two nullable ones get null-aware handling.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

import javax.annotation.Nullable;

public final class SubmitEmailData extends Result3.Empty {
    public final boolean adherirResumen;
    public final DatosEmailStep currentStep;
    public final String email;
    public final boolean modifyEmail;
    public final RespondentUser respondentUser;
    public final int smType;
    public final GetSummariesRes.Success summaries;
    @Nullable
    public final LoginType typeLogin;

    public SubmitEmailData(RespondentUser respondentUser, GetSummariesRes.Success summariesResult, String address, boolean subscribesSummary, int smTypeValue, @Nullable LoginType loginType, boolean modifiesEmail, @Nullable DatosEmailStep datosEmailStep) {
        // Checks run in field order, so when several arguments are null the message names the
        // first: user, then summaries, then email.
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        this.respondentUser = respondentUser;
        if (summariesResult == null) {
            throw new NullPointerException("Null summaries");
        }
        this.summaries = summariesResult;
        if (address == null) {
            throw new NullPointerException("Null email");
        }
        this.email = address;
        this.adherirResumen = subscribesSummary;
        this.smType = smTypeValue;
        this.typeLogin = loginType;
        this.modifyEmail = modifiesEmail;
        this.currentStep = datosEmailStep;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SubmitEmailData) {
            SubmitEmailData submitEmailData = (SubmitEmailData) obj;
            // The three required fields are compared directly because the constructor guarantees
            // they are non-null. Below, the nullable login type and step count as equal when both
            // sides are null.
            if (this.respondentUser.equals(submitEmailData.respondentUser) && this.summaries.equals(submitEmailData.summaries) && this.email.equals(submitEmailData.email) && this.adherirResumen == submitEmailData.adherirResumen && this.smType == submitEmailData.smType) {
                LoginType loginType = this.typeLogin;
                if (loginType == null ? submitEmailData.typeLogin == null : loginType.equals(submitEmailData.typeLogin)) {
                    if (this.modifyEmail == submitEmailData.modifyEmail) {
                        DatosEmailStep datosEmailStep = this.currentStep;
                        if (datosEmailStep == null) {
                            if (submitEmailData.currentStep == null) {
                                return true;
                            }
                        } else if (datosEmailStep.equals(submitEmailData.currentStep)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, and booleans map to 1231
        // for true and 1237 for false, the same values Boolean.hashCode uses.
        int hashCode = (((((((((this.respondentUser.hashCode() ^ 1000003) * 1000003) ^ this.summaries.hashCode()) * 1000003) ^ this.email.hashCode()) * 1000003) ^ (this.adherirResumen ? 1231 : 1237)) * 1000003) ^ this.smType) * 1000003;
        int hashCode2 = ((((hashCode ^ (this.typeLogin == null ? 0 : this.typeLogin.hashCode())) * 1000003) ^ (!this.modifyEmail ? 1237 : 1231)) * 1000003) ^ 0;
        // A null login type or step contributes 0. Example: with both null and modifyEmail false,
        // the tail is ((h ^ 0) * 1000003 ^ 1237) * 1000003, then XOR 0 twice.
        return hashCode2 ^ (this.currentStep != null ? this.currentStep.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // The text label starts with SubmitEmail rather than the class name.
        StringBuilder builder = CommonHelpers.startBuilder("SubmitEmail{respondentUser=");
        builder.append(this.respondentUser);
        builder.append(", summaries=");
        builder.append(this.summaries);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", adherirResumen=");
        builder.append(this.adherirResumen);
        builder.append(", smType=");
        builder.append(this.smType);
        builder.append(", typeLogin=");
        builder.append(this.typeLogin);
        builder.append(", modifyEmail=");
        builder.append(this.modifyEmail);
        builder.append(", currentStep=");
        builder.append(this.currentStep);
        builder.append("}");
        return builder.toString();
    }
}

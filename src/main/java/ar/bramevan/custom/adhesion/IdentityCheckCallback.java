/*
 * Handles the device association result by assembling the enrollment message and sending the
 * self-enrollment request. The data comes from three places: the form submitted at the
 * user-and-password step (credentials, phone, mail, avatar, summary choice), the activity's
 * self-management state (verification, challenge and summaries results, selected ID) and the
 * respondent user's adhesion token. The authentication section and the customer are filled as JSON
 * builders and then rendered. The enrollment result goes to AdhesionCallback2 with a
 * SystemUserCallback, and any exception while building or sending is reported through that
 * callback's onError with an empty JsonObject.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.communication.services.common.entities.AuthenticationType;
import ar.bramevan.communication.services.common.entities.Avatar;
import ar.bramevan.communication.services.common.entities.BasicIndividualData;
import ar.bramevan.communication.services.common.entities.Cuit;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.KeyType;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetSummariesRes_Success;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.selfManagement.result.$AutoValue_VerifyCustomerChallengeRes_Success;
import ar.bramevan.custom.selfManagement.result.$AutoValue_VerifyCustomerRes_Success;

import unnamed.AdhesionCallback2;
import unnamed.AdhesionRequest;
import unnamed.AuthenticationSection;
import unnamed.BanelcoSessionHelper;
import unnamed.DynamicAuthentication;
import unnamed.ElectronicsContact;
import unnamed.InsertCustomerSelfEnrollmentService;
import unnamed.JsonArray;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.XmlNode;

class IdentityCheckCallback implements ReceiptCallback {
    final AuthenticationCallback2 authenticationCallback2;

    IdentityCheckCallback(AuthenticationCallback2 authenticationCallback2) {
        this.authenticationCallback2 = authenticationCallback2;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        final AdhesionForm adhesionForm = authenticationCallback2.adhesionFormCallback.form;
        final AdhesionTermsAndConditionsActivity activity = authenticationCallback2.adhesionFormCallback.activity;
        final RespondentUser user = activity.mRespondentUser;
        final SelfManagementState selfManagementState = activity.mSelfManagementState;
        // Created before the try so the request callback and the catch block use the same
        // instance.
        final SystemUserCallback systemUserCallback = new SystemUserCallback(this);
        try {
            final $AutoValue_SelfManagementState state = ($AutoValue_SelfManagementState) selfManagementState;
            // These casts expect the verification and challenge steps to have ended in their
            // Success variants; otherwise the ClassCastException lands in the catch.
            final $AutoValue_VerifyCustomerRes_Success verifyCustomerRes = ($AutoValue_VerifyCustomerRes_Success) state.verifyCustomerRes;
            final $AutoValue_AdhesionForm form = ($AutoValue_AdhesionForm) adhesionForm;
            final String keyType = verifyCustomerRes.keyType;
            final String token = (($AutoValue_RespondentUser) user).adhesionToken;
            final $AutoValue_VerifyCustomerChallengeRes_Success challengeRes =
                    ($AutoValue_VerifyCustomerChallengeRes_Success) state.verifyCustomerChallengeRes;
            final JsonBuilderBase authenticationType = new AuthenticationType();
            // The authentication type id from the challenge result is nested into the dynamic
            // authentication section under its authenticationType path.
            authenticationType.putValue("authenticationType.authenticationTypeId", challengeRes.authenticationTypeId);
            final JsonBuilderBase authentication = new AuthenticationSection();
            // Adds a name attribute with the value authentication to the /authentication node.
            authentication.addAttribute("/authentication", new XmlNode.Attribute2("name", "authentication"));
            final JsonBuilderBase dynamicAuthentication = new DynamicAuthentication();
            dynamicAuthentication.putValue("dynamicAuthenticacion.authenticationAnswer", form.pass);
            dynamicAuthentication.putValue("dynamicAuthenticacion.alias", form.user);
            dynamicAuthentication.mergeFrom("dynamicAuthenticacion.authenticationType", authenticationType);
            dynamicAuthentication.putValue("dynamicAuthenticacion.channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());
            authentication.mergeFrom("authentication.dynamicAuthenticacion", dynamicAuthentication);
            // This birth date comes from the verification result, not from the lookup whose date
            // BirthDateCallback showed to the user.
            final BasicIndividualData basicIndividualData = new BasicIndividualData(verifyCustomerRes.birthDate);
            final String phone = form.phone;
            final Customer customer = new Customer();
            customer.avatar = new Avatar(form.avatarSelected);
            // The banking type is set both on the field and as a JSON path value.
            customer.bankingTypeMnemonic = "RETAIL_BANKING";
            customer.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");
            // cuit is assigned twice; the later value, the challenge result's
            // identificationNumberCuit, is the one that remains.
            customer.cuit = new Cuit(state.idNumberSel);
            customer.electronicsContact = new ElectronicsContact(form.mail);
            // The electronics contact is set as a field and also merged under
            // customer.electronicsContact.
            customer.mergeFrom("customer.electronicsContact", customer.electronicsContact);
            customer.firstName1 = verifyCustomerRes.customerFirstName;
            customer.identificationNumber = state.idNumberSel;
            customer.setIdentificationTypeMnemonic(state.idTypeMnemonicSel.mnemonic);
            customer.entityBV = verifyCustomerRes.entityBV;
            customer.lastName1 = verifyCustomerRes.customerLastName;
            customer.putValue("customer.residenceCode.mnemonic", verifyCustomerRes.residenceCodeMnemonic);
            customer.cuit = new Cuit(challengeRes.identificationNumberCuit);
            // Terms are marked as signed with the version from the challenge result.
            customer.termsAndConditionsVersion = challengeRes.termsAndConditionsVersion;
            customer.signedTermsAndConditions = "true";
            JsonArray accountsSummaries = new JsonArray();
            JsonArray creditCardsSummaries = new JsonArray();
            // Summaries are sent only when the user opted in through adherirResumen; the credit
            // card array stays empty when the list is empty, while account summaries are copied
            // whatever their size.
            if(form.adherirResumen) {
                $AutoValue_GetSummariesRes_Success summariesRes = ($AutoValue_GetSummariesRes_Success) state.summariesRes;
                accountsSummaries = new JsonArray(summariesRes.accountSummaries);
                if(!summariesRes.creditCardSummaries.isEmpty()) {
                    creditCardsSummaries = new JsonArray(summariesRes.creditCardSummaries);
                }
            }
            final KeyType keyTypeMapped = new KeyType();
            keyTypeMapped.setMnemonic(keyType);
            // buildJson must run before json is read; requireJsonObject then takes the inner
            // customer object, and the authentication section follows the same steps.
            customer.buildJson();
            final JsonObject customerJson = customer.json.requireJsonObject("customer");
            authentication.buildJson();
            final JsonObject authenticationJson = authentication.json.requireJsonObject("authentication");
            // The key type sent is the verification result's keyType, wrapped in a KeyType
            // mnemonic.
            final AdhesionRequest message = new AdhesionRequest(token, authenticationJson, basicIndividualData, phone, customerJson, accountsSummaries, creditCardsSummaries, keyTypeMapped);

            new InsertCustomerSelfEnrollmentService(message).sendTo(activity.getScreenTitle(), new AdhesionCallback2(adhesionForm, activity, customer, systemUserCallback));
        }
        catch(Exception e) {
            // Build failures go through SystemUserCallback's error handling, which marks the
            // feedback transaction as failed, not through this class's onError.
            systemUserCallback.onError(new JsonObject());
        }
    }

    @Override
    public void onError(JsonObject errorResponse) {
        // A failed device association dismisses progress and shows an error message, which also
        // sets clearTop.
        ProgressDialogManager.getInstance().dismissDialog();
        AdhesionTermsAndConditionsActivity activity = authenticationCallback2.adhesionFormCallback.activity;
        AdhesionTermsAndConditionsActivity.showErrorMessage(activity, activity.getErrorMessage(errorResponse), MacroUtils.Severity.ERROR);
    }
}

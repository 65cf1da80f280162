/*
 * Finishes an adhesion request for the terms-and-conditions activity. Both outcomes first dismiss
 * the shared progress dialog. An error is shown through the activity. A receipt is turned into
 * feedback properties stored on the activity, and then a second request starts.
 */
package unnamed;

import ar.bramevan.custom.adhesion.AdhesionTermsAndConditionsActivity;
import ar.bramevan.custom.feedback.data.AdhesionProperties;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;

import java.util.Objects;

/**
 * Handles the result of the adhesion request.
 */
public class AdhesionCallbackHandler implements ReceiptCallback {
    public final AdhesionTermsAndConditionsActivity activity;

    public AdhesionCallbackHandler(final AdhesionTermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        AdhesionTermsAndConditionsActivity.showResponseError(activity, error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Requires the activity's state to be that AutoValue class and to hold a
        // customer-verification result; if that result is null, requireNonNull throws before
        // anything is stored.
        activity.adhesionPropertiesForFeedback = AdhesionProperties.fromCustomerData(
                Objects.requireNonNull((($AutoValue_SelfManagementState) activity.mSelfManagementState).verifyCustomerInMacroRes),
                ChannelAccessInfo.Companion.fromJson(receipt),
                "SI_PLACEHOLDER",
                "ADHESION-OK"
        );
        final AdhesionTermsCallback2 callback = new AdhesionTermsCallback2(activity);
        final ReceiptRequester receiptRequester = new ReceiptRequester();
        // The follow-up request uses the screen title and reports to an AdhesionTermsCallback2
        // wrapped in a DelegatingCallback7.
        receiptRequester.execute(activity.getScreenTitle(), new DelegatingCallback7(callback));
    }
}

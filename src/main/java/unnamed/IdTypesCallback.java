/*
 * Handles the response to an identification-types request for a fragment. An error closes the
 * progress dialog and shows the API error. Before parsing a receipt, remote config from it is
 * applied to the fragment. A success with at least one type builds a self-management state, stores
 * it on the fragment and fills the fragment's list of types.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.selfManagement.result.$AutoValue_GetIdTypesRes_Success;
import ar.bramevan.custom.selfManagement.result.GetIdTypesRes;
import ar.bramevan.model.EnumItem;

import java.util.ArrayList;

public class IdTypesCallback implements ReceiptCallback {

    public final IdentificationFragment4 fragment;

    public IdTypesCallback(IdentificationFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject error) {
        // The fragment's host activity must be a MacroAppCompatActivity, or this cast throws.
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) fragment.getActivity()).showApiError(error, false);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        IdentificationFragment4.applyRemoteConfig(fragment, receipt);

        GetIdTypesRes getIdTypesRes = GetIdTypesRes.parse(receipt);
        if (getIdTypesRes instanceof GetIdTypesRes.Success) {
            GetIdTypesRes.Success successResult = (GetIdTypesRes.Success) getIdTypesRes;
            ArrayList<EnumItem> identificationTypes = (($AutoValue_GetIdTypesRes_Success) successResult).identificationTypes;
            // A null or empty type list counts as a failure, and the whole receipt is shown as an
            // API error.
            if (identificationTypes == null || identificationTypes.size() == 0) {
                ProgressDialogManager.getInstance().dismissDialog();
                ((MacroAppCompatActivity) fragment.getActivity()).showApiError(receipt, false);
            } else {
                $AutoValue_SelfManagementState.StateBuilder builder = new $AutoValue_SelfManagementState.StateBuilder();
                builder.getIdTypesRes = successResult;
                // The built state is marked as not belonging to an ATM flow.
                builder.setWasForATM(false);
                SelfManagementState state = builder.build();

                // The state is stored before the list is populated, and the dialog is closed only
                // after both steps.
                fragment.mSelfManagementState = state;
                fragment.populateIdentificationTypes();
                ProgressDialogManager.getInstance().dismissDialog();
            }
        }
    }
}

/*
 * Handles a receipt by parsing it into GetEnumRes and routing a Success to ChangePasswordFragment,
 * either to verify customer data when a key is present or to handle the enum result directly. Any
 * other parse result is treated as an error.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

public class EnumResultCallback implements ReceiptCallback {

    public final ChangePasswordFragment viewModel;
    public final boolean hasKey;
    public final String customerKey;
    public final boolean flagType;
    public final boolean isComingFromTu;

    /**
     * isComingFromTuProfile comes before flagType here, the reverse of the field order.
     */
    public EnumResultCallback(ChangePasswordFragment viewModel, boolean hasKey,
                              String customerKey, boolean isComingFromTuProfile, boolean flagType) {
        this.viewModel = viewModel;
        this.hasKey = hasKey;
        this.customerKey = customerKey;
        this.isComingFromTu = isComingFromTuProfile;
        this.flagType = flagType;
    }

    @Override
    public void onReceiptReady(JsonObject res) {
        GetEnumRes getEnumRes = GetEnumRes.parse(res);
        if (!(getEnumRes instanceof GetEnumRes.Success)) {
            onError(res);
            return;
        }
        GetEnumRes.Success enumRes = (GetEnumRes.Success) getEnumRes;
        if (hasKey) ChangePasswordFragment.verifyCustomerData(viewModel, customerKey, isComingFromTu, flagType, enumRes); //Se verifican los datos del usuario
        else ChangePasswordFragment.handleEnumResult(viewModel, enumRes, flagType);
    }

    @Override
    public void onError(JsonObject json) {
        // Errors reach the login listener with the raw JSON, null and the flags true, false.
        viewModel.mListener.onLoginResult(json, null, true, false);
    }
}

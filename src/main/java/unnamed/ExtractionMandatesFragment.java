/*
 * Shows a list of extraction mandates in a child container after a remote service is queried.
 * onAttach requires the host context to implement
 * MandateListFragment.OnMandateInteractionListener. loadContent shows a progress dialog and sends
 * an asynchronous request built from a trimmed copy of the session customer and institution. The
 * callback dismisses the dialog, then shows the list or reports the failure. showMandateList puts
 * whatever MandateHelper.getMandates returns into a new MandateListFragment and swaps it into the
 * container.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.communication.services.common.entities.SystemUser;

import java.util.ArrayList;

public class ExtractionMandatesFragment extends ContentStateFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131558980, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked when the fragment attaches, so a host without the listener fails at once with a
        // RuntimeException that names the context.
        if (!(context instanceof MandateListFragment.OnMandateInteractionListener)) {
            throw new RuntimeException(context + " must implement OnMandateInteractionListener");
        }
    }

    @Override
    public void loadContent() {
        // Does nothing while there is no root view, because the view lookup and the callback's
        // list display both rely on it.
        if (getView() != null) {
            getView().findViewById(2131364311).setVisibility(View.INVISIBLE);

            View rootView = getView();

            ProgressDialogManager.getInstance().showDialog(getContext());

            ReceiptCallback callback = new ReceiptCallback() {
                @Override
                public void onError(JsonObject error) {
                    ProgressDialogManager.getInstance().dismissDialog();

                    final String errorCode = MacroUtils.getErrorCmmCode(error);
                    // This error code means the user has no mandates, so it is handled like a
                    // success and still shows the list instead of a failure.
                    if ("THERE_ARE_NO_MANDATES".equals(errorCode)) {
                        showMandateListOnEmpty(ExtractionMandatesFragment.this, rootView);
                    } else {
                        handleMandatesError(ExtractionMandatesFragment.this, error);
                    }
                }

                @Override
                public void onReceiptReady(JsonObject receipt) {
                    ProgressDialogManager.getInstance().dismissDialog();

                    // The receipt is not read here; the list that is shown comes from
                    // MandateHelper.
                    showMandateListOnEmpty(ExtractionMandatesFragment.this, rootView);
                }
            };

            // The request carries a new SystemUser that holds only the session customer's names,
            // identification type and number, plus the session institution.
            SystemUser systemUser = new SystemUser();
            SystemUser currentUser = new SystemUser(BanelcoSessionHelper.getSystemUser());

            // user
            Customer customerAux = BanelcoSessionHelper.getCustomerEntity();
            Customer customer = new Customer();
            customer.firstName1 = customerAux.firstName1;
            customer.lastName1 = customerAux.lastName1;
            // Requires a session customer with an identification type; otherwise these field reads
            // throw NullPointerException.
            customer.setIdentificationTypeMnemonic(customerAux.identificationType.mnemonic);
            customer.identificationNumber = customerAux.identificationNumber;
            systemUser.customer = customer;

            // institution
            systemUser.institution = currentUser.institution;

            final MessageBuilder request = new MassiveSelectExtractionMandate(systemUser, new FeatureIdParams("ROL@MandatoExtraccionSinTD"));
            // The interceptor wraps the callback, so responses reach onError or onReceiptReady
            // through it.
            final MandatesInterceptor requestCallback = new MandatesInterceptor(callback);

            ApiRequest mensaje = request.buildMessage("node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI");
            BSRequestManager.sendRequestAsync(mensaje, requestCallback);
        }
    }

    public static void handleMandatesError(ExtractionMandatesFragment instance, JsonObject error) {
        instance.showFailure(error);
    }

    public static void showMandateListOnEmpty(ExtractionMandatesFragment instance, View rootView) {
        instance.showMandateList();
    }

    public final void showMandateList() {
        ArrayList<ExtractionMandate> mandates = MandateHelper.getMandates();

        final Fragment fragment = new MandateListFragment();
        final Bundle bundle = new Bundle();

        bundle.putParcelableArrayList("mandatesList", mandates);

        fragment.setArguments(bundle);
        final FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(2131363123, fragment);
        // Allowing state loss lets the replacement commit even after the fragment state was saved,
        // but the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}

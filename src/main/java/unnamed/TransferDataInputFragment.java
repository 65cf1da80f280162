package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Third-party transfer data input: the target comes from the account book or the confirmed alias
 * (or CBU) and is shown as a fixed label above the transfer form; with neither, the CBU/alias entry
 * shows first. It uses the own-transfer data input layout in its preset-account mode.
 */
public class TransferDataInputFragment extends BaseTransferFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public TransferDataInputFragment newInstance(String aliasOrCbu, AccountBook accountBook) {
            TransferDataInputFragment fragment = new TransferDataInputFragment();
            Bundle bundle = new Bundle();
            bundle.putString("aliasOrCbu", aliasOrCbu);
            bundle.putParcelable("accountFromBook", accountBook);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Third-party transfers use the full transfer form (TransferFormFragment), reported through
     * TransferFormFragment.OnTransferListener of the host, scoped to the host's functionality.
     */
    @Override
    public Fragment newAmountStep(AccountItem account) {
        TransferFormFragment fragment = new TransferFormFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("creditAccount", account);
        bundle.putString(TransferFormFragment.FUNCTIONALITY, ((MacroAppCompatActivity) requireActivity()).getFunctionality());
        bundle.putString(TransferFormFragment.URL_TYC_TRANSFERS, getString(R.string.url_terminos_y_condiciones));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int amountStepButtonId() {
        return R.id.confirmation_request_tx;
    }

    /**
     * The form offers the debit accounts the bank allows for this transfer (wf.banelcoDebitAccounts
     * of the host's functionality, stored by BanelcoDebitAccountsCallback): they are asked for first,
     * then the form for the target is shown.
     */
    public void bindWithDebitAccounts(AccountItem account) {
        MacroAppCompatActivity activity = (MacroAppCompatActivity) requireActivity();
        ProgressDialogManager.getInstance().showDialog(activity);
        MassiveSelectAccountDebitForTransfer request = new MassiveSelectAccountDebitForTransfer(
                MacroUtils.getDebitAccountsArray(activity.getFunctionality()),
                BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getIdentificationTypeMnemonic());
        request.send(activity.getScreenTitle(), new BanelcoDebitAccountsCallback(activity, new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                activity.showApiError(error, false);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                loadConcepts(activity, account);
            }
        }));
    }

    /**
     * The transfer concepts (wf.reasonSents of the host's functionality): the ReasonSent enum, then
     * its catalogue entries (ReasonSentRequestCallback), then the form.
     */
    public void loadConcepts(MacroAppCompatActivity activity, AccountItem account) {
        new MassiveSelectEnumByNameService(BanelcoSessionHelper.getChannelMnemonic(), "ar", "ReasonSent", "es", "")
                .execute(activity.getScreenTitle(), new ReasonSentRequestCallback(activity.getScreenTitle(), activity,
                        activity.getFunctionality(), new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject error) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        activity.showApiError(error, false);
                    }

                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        if (isAdded()) {
                            bindAccount(account, true);
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_own_transfer_data_input, viewGroup, false);
        CommonHelpers.setVisibilityPair(view, R.id.own_transfer_data_input_first_id, 0, R.id.no_preloaded, 8);
        CustomFontTextView label = (CustomFontTextView) view.findViewById(R.id.custom_font_text_view_7);
        // The book's nickname wins over the alias when both are set.
        if (this.accountBook != null) {
            label.setText(this.accountBook.account.nickName);
            bindWithDebitAccounts(this.accountBook.account);
        } else if (!TextUtils.isEmpty(this.accountName)) {
            label.setText(this.accountName);
            bindWithDebitAccounts(null);
        } else {
            // No target yet: the CBU/CVU or alias entry takes the amount step's place, and the host
            // (CbuAliasFragment.OnAliasListener) opens the form for the confirmed one.
            getChildFragmentManager().beginTransaction().replace(AMOUNT_CONTAINER, new CbuAliasFragment()).commit();
            view.findViewById(R.id.button_2).setVisibility(View.GONE);
        }
        Button button = (Button) view.findViewById(R.id.button_2);
        button.setOnClickListener(v -> {
            // Like the own-transfer screen, continue needs a soft-token mobile session.
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                presenter.onContinueClicked();
            } else {
                ((MacroAppCompatActivity) getActivity()).showConnectionError(true);
            }
        });
        return view;
    }
}

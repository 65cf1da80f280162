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
 * (or CBU) and is shown as a fixed label above the transfer form. It uses the own-transfer data input
 * layout in its preset-account mode.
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
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int amountStepButtonId() {
        return R.id.confirmation_request_tx;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_own_transfer_data_input, viewGroup, false);
        CommonHelpers.setVisibilityPair(view, R.id.own_transfer_data_input_first_id, 0, R.id.no_preloaded, 8);
        CustomFontTextView label = (CustomFontTextView) view.findViewById(R.id.custom_font_text_view_7);
        // The book's nickname wins over the alias when both are set.
        if (this.accountBook != null) {
            label.setText(this.accountBook.account.nickName);
            bindAccount(this.accountBook.account, true);
        } else {
            if (!TextUtils.isEmpty(this.accountName)) {
                label.setText(this.accountName);
            }
            bindAccount(null, true);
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

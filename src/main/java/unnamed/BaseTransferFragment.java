package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;

/**
 * Base of the transfer data input screens. The arguments "accountFromBook" and "aliasOrCbu" preset
 * the target account; bindAccount shows the amount step for the chosen credit account in the
 * screen's container, and the presenter continues from there.
 */
public abstract class BaseTransferFragment extends Fragment {
    public static final int AMOUNT_CONTAINER = R.id.content_placeholder;

    public AccountBook accountBook;
    public String accountName;
    public AccountItem creditAccount;
    public final Presenter presenter = new Presenter(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.accountBook = getArguments().getParcelable("accountFromBook");
            this.accountName = getArguments().getString("aliasOrCbu");
        }
    }

    /**
     * Keeps the credit account and, when showAmount is set, puts a TransferAmountFragment for it in
     * the container, replacing the amount step of an earlier choice.
     */
    public void bindAccount(AccountItem account, boolean showAmount) {
        this.creditAccount = account;
        if (showAmount) {
            TransferAmountFragment fragment = new TransferAmountFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("creditAccount", account);
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(AMOUNT_CONTAINER, fragment).commit();
        }
    }

    /**
     * Continue runs the amount step's own transfer button, so its validation and the host's
     * OnTransferListener apply; with no amount step shown yet it does nothing.
     */
    public static class Presenter {
        public final BaseTransferFragment fragment;

        public Presenter(BaseTransferFragment fragment) {
            this.fragment = fragment;
        }

        public void onContinueClicked() {
            Fragment amount = fragment.getChildFragmentManager().findFragmentById(AMOUNT_CONTAINER);
            if (amount instanceof TransferAmountFragment && amount.getView() != null) {
                View button = amount.getView().findViewById(R.id.transfer_do_transfer);
                button.performClick();
            }
        }
    }
}

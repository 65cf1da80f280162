package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;

/**
 * Base of the transfer data input screens. The arguments "accountFromBook" and "aliasOrCbu" preset
 * the target account; bindAccount shows the amount step (newAmountStep) for the chosen credit
 * account in the screen's container, and the presenter continues from there.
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
            getChildFragmentManager().beginTransaction().replace(AMOUNT_CONTAINER, newAmountStep(account)).commit();
        }
    }

    /**
     * The amount step for the credit account: TransferAmountFragment (own accounts, reported through
     * TransferAmountFragment.OnTransferListener).
     */
    public Fragment newAmountStep(AccountItem account) {
        TransferAmountFragment fragment = new TransferAmountFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("creditAccount", account);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The button of the amount step that sends the transfer request. */
    public int amountStepButtonId() {
        return R.id.transfer_do_transfer;
    }

    /**
     * Continue runs the amount step's own request button, so its validation and the host's
     * listener apply; with no amount step shown yet it does nothing.
     */
    public static class Presenter {
        public final BaseTransferFragment fragment;

        public Presenter(BaseTransferFragment fragment) {
            this.fragment = fragment;
        }

        public void onContinueClicked() {
            Fragment amount = fragment.getChildFragmentManager().findFragmentById(AMOUNT_CONTAINER);
            if (amount != null && amount.getView() != null) {
                View button = amount.getView().findViewById(fragment.amountStepButtonId());
                button.performClick();
            }
        }
    }
}

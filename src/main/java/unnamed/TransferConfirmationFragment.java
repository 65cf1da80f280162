/*
 * Builds a transfer confirmation screen from fragment arguments and sends each button press to the
 * host through OnTransferConfirmationListener. onCreate copies the arguments into fields;
 * onCreateView then reads the stored transaction for the functionality to decide whether the
 * transfer button gives way to progress views, and, when a destination number was given outside
 * the account book, checks saved accounts to decide whether to offer adding it. The host is bound
 * in onAttach and released in onDetach, and each click is wrapped in InteractionTracker enter and
 * exit calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.List;

public class TransferConfirmationFragment extends Fragment {

    /**
     * Argument keys read in onCreate; the boolean ones default to false when absent.
     */
    public static final String FUNCTIONALITY = "functionality";
    public static final String IS_CLOSED_CIRCUIT_TRANSFER = "isTransferOwnAccount";
    public static final String CBU_BUK_NUMBER = "cbuBukNumber";
    public static final String FROM_ACCOUNT_BOOK = "fromAccountBook";
    public static final String CAN_SEE_MESSAGE_OFFHOST = "canSeeMessageOfHost";

    /**
     * False shows the functionality button; true, together with displayProgressBar, replaces the
     * transfer button with progress views.
     */
    public boolean mIsClosedCircuitTransfer;

    public boolean mFromAccountBook;

    public boolean mCanSeeMessageOffHost;

    public String mFunctionality;

    public String mCbuBukNumber;

    public OnTransferConfirmationListener mListener;

    public TransferConfirmationFragment() {
        // Required empty public constructor
    }

    public interface OnTransferConfirmationListener {
        void onSecondaryAction();

        void onPrimaryAction();

        void onCloseAction();

        void onFunctionalityAction(String fd);

        void onAccountBookAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the listener, so every click handler can call
        // mListener directly.
        if (context instanceof OnTransferConfirmationListener) {
            mListener = (OnTransferConfirmationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnTransferConfirmationFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all flags stay false and both strings stay null.
        if (getArguments() != null) {
            mFunctionality = getArguments().getString(FUNCTIONALITY);
            mIsClosedCircuitTransfer = getArguments().getBoolean(IS_CLOSED_CIRCUIT_TRANSFER);
            mCbuBukNumber = getArguments().getString(CBU_BUK_NUMBER);
            mFromAccountBook = getArguments().getBoolean(FROM_ACCOUNT_BOOK);
            mCanSeeMessageOffHost = getArguments().getBoolean(CAN_SEE_MESSAGE_OFFHOST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_transfer_confirmation, container, false);
        // Starts false so a missing transaction or a read failure keeps the transfer button.
        boolean displayProgressBar = false;

// SETEO PROGRESS BAR
        try {
            JsonObject body = TransferUtils.loadSingularTransaction(mFunctionality);
            if(body != null){
                // Any value other than "L" at that path, null included, turns on the progress
                // display; a null body leaves it off.
                displayProgressBar = !"L".equals(JsonUtils.readPath("targetDataTransaction.dataExecutionTransaction.executionState", body));
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
// -----------------------------------------------------

        if (!mIsClosedCircuitTransfer) {
            // For closed-circuit transfers btn_primary keeps its layout state; otherwise it is
            // shown and passes mFunctionality to the host.
            Button secondaryBtn = root.findViewById(R.id.btn_primary);
            secondaryBtn.setOnClickListener(v -> {
                InteractionTracker.onClickEnter(v);
                try {
                    mListener.onFunctionalityAction(mFunctionality);
                } finally {
                    InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
                }
            });
            secondaryBtn.setVisibility(View.VISIBLE);
        }

        // The add-to-account-book offer is considered only when the number did not come from the
        // account book and is non-empty.
        if (!mFromAccountBook && !TextUtils.isEmpty(mCbuBukNumber)) {
            boolean found = false;
            try {
                // Card transfers look the number up among credit accounts, others in the account book
                if ("RF-13-00".equals(mFunctionality)) {
                    List<AccountItem> cardAccounts = TransferUtils.loadCreditAccounts(mFunctionality);
                    for (AccountItem a : cardAccounts) {
                        if (mCbuBukNumber.equals(a.bukNumber)) {
                            found = true;
                            break;
                        }
                    }
                } else {
                    List<AccountBook> accountBooks = TransferUtils.loadAccountBooks(mFunctionality);
                    for (AccountBook accountBook : accountBooks) {
                        if (mCbuBukNumber.equals(accountBook.account.bukNumber)) {
                            found = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!found) {
                Button accountBookBtn = root.findViewById(R.id.btn_add_account_book);
                accountBookBtn.setVisibility(View.VISIBLE);
                accountBookBtn.setOnClickListener(v -> {
                    InteractionTracker.onClickEnter(v);
                    try {
                        mListener.onAccountBookAction();
                    } finally {
                        InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
                    }
                });
            }
        }

        Button primaryBtn = root.findViewById(R.id.btn_transfer);
        primaryBtn.setOnClickListener(v -> {
            InteractionTracker.onClickEnter(v);
            try {
                // The transfer button always reports onPrimaryAction, even when it is hidden
                // below.
                mListener.onPrimaryAction();
            } finally {
                InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
            }
        });

        // Only closed-circuit transfers with displayProgressBar true swap the transfer button for
        // two views looked up by numeric id; otherwise the button stays as laid out.
        if (mIsClosedCircuitTransfer && displayProgressBar) {

            primaryBtn.setVisibility(View.GONE);
            root.findViewById(2131365781).setVisibility(View.VISIBLE);
            root.findViewById(2131365780).setVisibility(View.VISIBLE);
        }


        // btn_edit reports onSecondaryAction and btn_back reports onCloseAction.
        Button editBtn = root.findViewById(R.id.btn_edit);
        editBtn.setOnClickListener(v -> {
            InteractionTracker.onClickEnter(v);
            try {
                mListener.onSecondaryAction();
            } finally {
                InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
            }
        });

        Button exitBtn = root.findViewById(R.id.btn_back);
        exitBtn.setOnClickListener(v -> {
            InteractionTracker.onClickEnter(v);
            try {
                mListener.onCloseAction();
            } finally {
                InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
            }
        });

        CustomFontTextView tvError = root.findViewById(R.id.tv_error);
        // The error text is only made visible here, never hidden, so it keeps its layout
        // visibility when the flag is false.
        if (mCanSeeMessageOffHost) {
            tvError.setVisibility(View.VISIBLE);
        }

        // The confirmation_actions container is hidden on every build of the view, whatever the
        // flags.
        root.findViewById(R.id.confirmation_actions).setVisibility(View.GONE);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


}

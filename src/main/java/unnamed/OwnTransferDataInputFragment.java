/*
 * Input screen for a transfer between the customer's own accounts, working in one of two modes.
 * When an account is already given through accountBook or accountName, it shows that account's
 * name and binds it. Otherwise it fills a spinner with sorted credit accounts and reacts to each
 * later selection. Selection handling and the continue button both require soft-token mode, or
 * else the activity shows a connection error. The host activity must implement the listener
 * interface, which is held from onAttach to onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class OwnTransferDataInputFragment extends BaseTransferFragment {
    /**
     * Reset to false each time the spinner is built in onCreateView.
     */
    public boolean isLoaded;
    public MaterialSpinner mCreditAccountsSpinner;
    public OwnTransferDataInputFragmentInteractionListener mListener;

    public interface OwnTransferDataInputFragmentInteractionListener {
        void onCreditAccountRequested();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a RuntimeException
        // naming the context.
        if (context instanceof OwnTransferDataInputFragmentInteractionListener) {
            this.mListener = (OwnTransferDataInputFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OwnTransferDataInputFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131559131, viewGroup, false);
        // An account book or a non-empty account name selects the fixed-account mode;
        // setVisibilityPair gets 0 (VISIBLE) for the first view and 8 (GONE) for the second, and
        // the other branch swaps them.
        if (this.accountBook != null || !TextUtils.isEmpty(this.accountName)) {
            CommonHelpers.setVisibilityPair(view, 2131364970, 0, 2131364708, 8);
            CustomFontTextView customFontTextView = (CustomFontTextView) view.findViewById(2131365288);
            AccountBook accountBook = this.accountBook;
            // The account book's nickname takes precedence over accountName for the displayed
            // title.
            if (accountBook != null) {
                customFontTextView.setText(accountBook.account.nickName);
            } else if (!TextUtils.isEmpty(this.accountName)) {
                customFontTextView.setText(this.accountName);
            }
            AccountBook accountBook2 = this.accountBook;
            // With only an account name, bindAccount receives null as the account.
            if (accountBook2 != null) {
                bindAccount(accountBook2.account, true);
            } else {
                bindAccount(null, true);
            }
        } else {
            CommonHelpers.setVisibilityPair(view, 2131364970, 8, 2131364708, 0);
            this.mCreditAccountsSpinner = (MaterialSpinner) view.findViewById(2131361891);
            // The list is sorted by description before it goes into the adapter, so spinner
            // positions index this sorted list, which the listener below reads by position.
            final ArrayList<AccountItem> loadCreditAccounts = TransferUtils.loadCreditAccounts("RF-13-00");
            Collections.sort(loadCreditAccounts, AccountItem.COMPARE_BY_DESCRIPTION);
            ArrayAdapter<AccountItem> arrayAdapter = new ArrayAdapter<>(getActivity(), 17367048, loadCreditAccounts);
            arrayAdapter.setDropDownViewResource(17367049);
            this.mCreditAccountsSpinner.setAdapter(arrayAdapter);
            this.mCreditAccountsSpinner.setSelection(0);
            this.isLoaded = false;
            this.mCreditAccountsSpinner.setError(null);
            this.mCreditAccountsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long id) {
                    InteractionTracker.onItemSelectedEnter(selectedView);
                    try {
                        ((MacroAppCompatActivity) OwnTransferDataInputFragment.this.getActivity()).hideSoftInputKeyboard(selectedView);
                        // The first event comes from setSelection(0) and only marks the spinner as loaded.
                        if (OwnTransferDataInputFragment.this.isLoaded) {
                            // A negative position marks the spinner with an error and empties the
                            // container view below it.
                            if (position >= 0) {
                                OwnTransferDataInputFragment.this.mCreditAccountsSpinner.setError(null);
                                // Accounts without a customerOperationId are bound directly; those
                                // with one either start an account sync, when the session holds
                                // more than one account item, or are handed to the host listener.
                                if (TextUtils.isEmpty(loadCreditAccounts.get(position).customerOperationId)) {
                                    if (BanelcoSessionHelper.isSoftTokenMobile()) {
                                        OwnTransferDataInputFragment.this.bindAccount((AccountItem) OwnTransferDataInputFragment.this.mCreditAccountsSpinner.getSelectedItem(), true);
                                    } else {
                                        ((MacroAppCompatActivity) OwnTransferDataInputFragment.this.getActivity()).showConnectionError(true);
                                    }
                                } else if (BanelcoSessionHelper.getAccountItems().size() > 1) {
                                    AccountItem selectedItem = (AccountItem) OwnTransferDataInputFragment.this.mCreditAccountsSpinner.getSelectedItem();
                                    MacroAppCompatActivity activity = (MacroAppCompatActivity) OwnTransferDataInputFragment.this.getActivity();
                                    // The dialog covers the sync request started on the next line,
                                    // whose result goes to CreditAccountSelectionCallback together
                                    // with the selected item and the activity.
                                    ProgressDialogManager.getInstance().showDialog(activity);
                                    TransferUtils.requestAccountSync(activity, "RF-13-00", new CreditAccountSelectionCallback(OwnTransferDataInputFragment.this, selectedItem, activity));
                                } else {
                                    OwnTransferDataInputFragment.this.mListener.onCreditAccountRequested();
                                }
                            } else {
                                OwnTransferDataInputFragment.this.mCreditAccountsSpinner.setError(2131955585);
                                ((ViewGroup) view.findViewById(2131363123)).removeAllViews();
                            }
                        } else {
                            OwnTransferDataInputFragment.this.isLoaded = true;
                        }
                        // The tracker exit runs on both the normal and the thrown path, and the
                        // throwable is rethrown unchanged.
                        InteractionTracker.exit(InteractionTracker.ActionType.ItemSelected);
                    } catch (Throwable th) {
                        InteractionTracker.exit(InteractionTracker.ActionType.ItemSelected);
                        throw th;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        // The continue button exists in both modes; it forwards to the presenter only in
        // soft-token mode.
        Button button = (Button) view.findViewById(2131364655);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                InteractionTracker.onClickEnter(view);
                try {
                    if (BanelcoSessionHelper.isSoftTokenMobile()) {
                        OwnTransferDataInputFragment.this.presenter.onContinueClicked();
                    } else {
                        ((MacroAppCompatActivity) OwnTransferDataInputFragment.this.getActivity()).showConnectionError(true);
                    }
                    InteractionTracker.exit(InteractionTracker.ActionType.Clicked);
                } catch (Throwable th) {
                    InteractionTracker.exit(InteractionTracker.ActionType.Clicked);
                    throw th;
                }
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the detached fragment from holding on to its former
        // activity.
        this.mListener = null;
    }
}

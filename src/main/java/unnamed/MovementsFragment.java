/*
 * Shows an account's movement list with paging, plus an option to email that list. loadContent
 * either fetches the first page through AccountMovementsHelper with a RefreshPageCallback, or,
 * once reload() has set fromFilter, reads the stored pagination info and builds the list from the
 * filtered results the helper already holds. populateMovementsList takes its items from the
 * helper, adds a null placeholder row when more pages exist, and attaches the adapter. The "see
 * more" button asks for the next page using mLastPageInfo. The email switch loads shipping means
 * when none are cached, and sendMovementsByEmail checks the chosen or typed address before passing
 * the list to the host through MovementsListener, which onAttach requires.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.LogMovItem;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.qualevik.dmds.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class MovementsFragment extends ContentStateFragment {

    /**
     * Argument key under which onCreate reads the AccountItem parcelable.
     */
    public static final String ACCOUNT_ITEM = "accountItem";

    /**
     * Items bound to the adapter; when more pages remain, the last entry is a null placeholder
     * row.
     */
    public List<LogMovItem> lastMovementItems = new ArrayList<>();
    /**
     * Set to the adapter's item count just before the next unfiltered page is requested in
     * loadMoreMovements.
     */
    public int actualSizeList = 0;
    public MovementsListener mListener;

    public TransactionAdapter mAdapter;
    public CustomFontButton mSeeMore;
    public FrameLayout mLoadingView;

    public AccountItem mAccount;
    /**
     * Pagination token passed to each fetch; on the filter path loadContent refreshes it from
     * AccountMovementsHelper.getPaginationInfo.
     */
    public String mLastPageInfo;
    /**
     * Set by reload(); when true the list reads the "wf.logMovsFiltered" items and paging goes
     * through fetchFilteredMovements.
     */
    public boolean fromFilter;

    public RecyclerView userTransactionList ;
    public SwitchCompat mSendByEmailSwitch;
    public View mOtherEmailCont;

    public MaterialSpinner mEmailSpinner;
    public CustomTextInputLayout toAddressesTil;

    /**
     * Builds the spinner from the cached shipping means and adds an "other" entry whose value is a
     * localized label. The same otherMean instance goes to EmailSpinnerListener, so a selection
     * can be matched to that entry by identity. The method returns early when the fragment has no
     * activity, because the adapter needs one.
     */
    public static void setupEmailSpinner(MovementsFragment movementsFragment) {
        if (movementsFragment.getActivity() == null) return;

        ArrayList<MeansShipping> means = MacroUtils.getMeansShippings("RF-01-02");
        MeansShipping otherMean = new MeansShipping();
        otherMean.value = movementsFragment.getString(R.string.bank_to_transfer_other_option);
        means.add(otherMean);
        ArrayAdapter<MeansShipping> spinnerAdapter = new ArrayAdapter<>(movementsFragment.getActivity(), android.R.layout.simple_spinner_item, means);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        movementsFragment.mEmailSpinner.setAdapter(spinnerAdapter);

        movementsFragment.mEmailSpinner.setOnItemSelectedListener(new EmailSpinnerListener(movementsFragment, otherMean));

    }

    /**
     * Clears the adapter's loading flag at once, then removes the loading row 100 ms later through
     * a Handler on the calling thread's looper.
     */
    public static void retryLoadAfterDelay(MovementsFragment movementsFragment) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                movementsFragment.mAdapter.removeLoadingItem();
            }
        }, 100);
        movementsFragment.mAdapter.loading = false;
    }

    @Override
    public void loadContent() {
        // Without a filter, the first page is fetched from the server. With one, the items the
        // helper already holds are shown without a new request.
        if (!this.fromFilter) {
            AccountMovementsHelper.fetchLastMovements(this.mLastPageInfo, this.mAccount.customerOperationId, (MacroAppCompatActivity) getActivity(), new RefreshPageCallback(this));
        } else {
            this.mLastPageInfo = AccountMovementsHelper.getPaginationInfo();
            populateMovementsList();
        }
    }

    @Override
    public void reload() {
        // Setting the flag before super.reload() makes the following loadContent take the filtered
        // branch.
        this.fromFilter = true;
        super.reload();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MovementsListener; any other context makes attachment
        // fail with a RuntimeException.
        if (context instanceof MovementsListener) {
            this.mListener = (MovementsListener) context;
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(context.toString());
        sb.append(" must implement OnListFragmentInteractionListener");
        throw new RuntimeException(sb.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // loadContent and populateMovementsList read fields of mAccount, so this argument must
            // be present before content loads.
            this.mAccount = (AccountItem) getArguments().getParcelable(ACCOUNT_ITEM);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_movements_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.message).setVisibility(View.GONE);
        this.mSeeMore = (CustomFontButton) view.findViewById(R.id.see_more_movs);
        this.mLoadingView = (FrameLayout) view.findViewById(R.id.loading_view);
        this.mSeeMore.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onSeeMoreClicked(MovementsFragment.this, view);
            }
        });
        this.mSendByEmailSwitch = (SwitchCompat) view.findViewById(R.id.switch_email_send);
        this.mSendByEmailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked hides the email container. Checked with no cached means shows a
                // progress dialog and loads them in the background through LoadingCallback.
                // Checked with cached means shows the container straight away.
                if (!isChecked) {
                    view.findViewById(R.id.email_cont).setVisibility(View.GONE);
                } else if (MacroUtils.getMeansShippings("RF-01-02").isEmpty()) {
                    ProgressDialogManager.getInstance().showDialog(MovementsFragment.this.getContext());
                    MacroUtils.updateMeansShipping((MacroAppCompatActivity) MovementsFragment.this.getActivity(), "RF-01-02", new LoadingCallback(MovementsFragment.this, view));
                } else {
                    view.findViewById(R.id.email_cont).setVisibility(View.VISIBLE);
                }
            }
        });
        this.mOtherEmailCont = view.findViewById(R.id.other_email_cont);
        this.toAddressesTil = (CustomTextInputLayout) view.findViewById(R.id.til_to_email);
        ((Button) view.findViewById(R.id.send_movs_email)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                onSendEmailClicked(MovementsFragment.this, view, clickedView);
            }
        });
    }

    /**
     * Does nothing when the view is gone. Otherwise it re-reads the items for the current mode,
     * resets the email switch, and shows either the list or the no-items message.
     */
    public final void populateMovementsList() {
        View mView = getView();
        if (mView != null) {
            View view = getView();
            this.userTransactionList = view.findViewById(R.id.transactions_list_content);
            this.userTransactionList.setLayoutManager(new LinearLayoutManager(mView.getContext()));
            if (this.fromFilter) {
                this.lastMovementItems = AccountMovementsHelper.getLogMovItems("wf.logMovsFiltered");
            } else {
                this.lastMovementItems = AccountMovementsHelper.getLogMovItems("wf.logMovs");
            }
            this.mSendByEmailSwitch = (SwitchCompat) view.findViewById(R.id.switch_email_send);
            this.mSendByEmailSwitch.setChecked(false);
            // Email options appear only when there is at least one movement to send.
            if (lastMovementItems.size() > 0){
                view.findViewById(R.id.mail_options_cont).setVisibility(View.VISIBLE);
            }else{
                view.findViewById(R.id.mail_options_cont).setVisibility(View.GONE);
            }
            mEmailSpinner = view.findViewById(R.id.email_spinner);
            view.findViewById(2131364311).setVisibility(View.GONE);
            if (!this.lastMovementItems.isEmpty()) {
                if (AccountMovementsHelper.hasMoreMovements()) {
                    // null entry is the placeholder row while more movements load
                    this.lastMovementItems.add(null);
                }
                // A new adapter is built on every call, so an earlier placeholder or loading state
                // is not carried over.
                this.mAdapter = new TransactionAdapter(this.lastMovementItems, this.mAccount.currencyShortDesc, this.mListener);
                this.userTransactionList.setAdapter(this.mAdapter);
                int spacing = getResources().getDimensionPixelSize(R.dimen.divider_space);
                // populateMovementsList can run more than once on the same RecyclerView; this
                // check stops the dividers from stacking.
                if (this.userTransactionList.getItemDecorationCount() == 0) {
                    this.userTransactionList.addItemDecoration(new DividerItemDecoration(getActivity(), spacing, spacing));
                }
                view.findViewById(R.id.no_item_message).setVisibility(View.GONE);
                this.userTransactionList.setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.no_item_message).setVisibility(View.VISIBLE);
                this.userTransactionList.setVisibility(View.GONE);
            }
            updateSeeMoreVisibility();
            // Shows a progress dialog, then queries soft token status with VisibilityCallback
            // holding this fragment.
            ProgressDialogManager.getInstance().showDialog(getActivity());
            AccountMovementsHelper.fetchHasSoftToken(new VisibilityCallback(this));
        }
    }

    /**
     * The button shows while more pages exist. When none remain it is hidden, and a "no more
     * movements" snackbar appears only if the list is not empty.
     */
    public final void updateSeeMoreVisibility() {
        if (AccountMovementsHelper.hasMoreMovements()) {
            this.mSeeMore.setVisibility(View.VISIBLE);
        }
        if (!AccountMovementsHelper.hasMoreMovements()) {
            this.mSeeMore.setVisibility(View.GONE);
            if (!this.lastMovementItems.isEmpty()) {
                Snackbar.make(getView(), getString(R.string.no_more_movs), Snackbar.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The finally block makes sure the tracker's exit event is recorded even if loading throws.
     */
    public static void onSeeMoreClicked(MovementsFragment fragment, View view) {
        ClickTracker.onClickEnter(view);
        try {
            fragment.loadMoreMovements();
        } finally {
            InteractionTracker.onExit(InteractionTracker.Event.Clicked);
        }
    }

    /**
     * On the filtered path the next page is fetched with the saved filter data. On the unfiltered
     * path the loading view is shown first. With no more pages, the placeholder is dropped after
     * 100 ms and the loading flag is cleared.
     */
    private void loadMoreMovements() {
        if (AccountMovementsHelper.hasMoreMovements()) {
            if (this.fromFilter) {
                AccountMovementsHelper.fetchFilteredMovements(this.mLastPageInfo, AccountMovementsHelper.mLastFilterData, this.mAccount.customerOperationId, (MacroAppCompatActivity) getActivity(), new FilteredPageCallback(this));
            } else {
                // Captured before the request so the count reflects the list before new items
                // arrive.
                this.actualSizeList = this.mAdapter.getItemCount();
                this.mLoadingView.setVisibility(View.VISIBLE);
                AccountMovementsHelper.fetchLastMovements(this.mLastPageInfo, this.mAccount.customerOperationId, (MacroAppCompatActivity) getActivity(), new LoadTransactionsCallback(this));
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MovementsFragment.this.mAdapter.removeLoadingItem();
                }
            }, 100);
            this.mAdapter.loading = false;
        }
    }

    /**
     * Passes the filtered-page response straight to showFailure.
     */
    public static void onFilteredMovementsLoaded(MovementsFragment movementsFragment, JsonObject response) {
        movementsFragment.showFailure(response);
    }

    /**
     * Passes the unfiltered-page response straight to showFailure.
     */
    public static void onMovementsLoaded(MovementsFragment fragment, JsonObject result) {
        fragment.showFailure(result);

    }


    /**
     * The finally block records the tracker's exit even if sending throws.
     */
    public static void onSendEmailClicked(MovementsFragment fragment, View view, View clickedView) {
        ClickTracker.onClickEnter(clickedView);
        try {
            fragment.sendMovementsByEmail(view);
        } finally {
            InteractionTracker.onExit(InteractionTracker.Event.Clicked);
        }
    }

    /**
     * The check depends on whether the "other" container is visible. When it is hidden, spinner
     * position 0 is rejected as no choice and sets an error. When it is visible, the typed text
     * must be non-empty and pass AppUtils2.areValidEmails. Only a passing check calls the
     * listener; then the field is cleared, the container hidden and the switch turned off.
     */
    private void sendMovementsByEmail(View view) {
        boolean isValid = true;
        if (toAddressesTil.getEditText() != null) {
            if (View.GONE == mOtherEmailCont.getVisibility()) {
                if (mEmailSpinner.getSelectedItemPosition() == 0) {
                    mEmailSpinner.setError(R.string.empty_message);
                    isValid = false;
                } else {
                    mEmailSpinner.setError(null);
                    toAddressesTil.setError(null);
                    mEmailSpinner.setError(null);
                    isValid = true;
                }
            } else {
                mEmailSpinner.setError(null);
                if (toAddressesTil.getEditText() != null) {
                    if (CommonHelpers.isLayoutTextEmpty(toAddressesTil)) {
                        toAddressesTil.setError(getString(R.string.empty_message));
                        isValid = false;
                    } else if (AppUtils2.areValidEmails(toAddressesTil.getEditText().getText().toString())) {
                        toAddressesTil.setError(null);
                        mEmailSpinner.setError(null);
                    } else {
                        toAddressesTil.setError(getString(R.string.error_invalid_email));
                        isValid = false;
                    }
                } else {
                    toAddressesTil.setError(null);
                    mEmailSpinner.setError(null);
                }
            }
            if (isValid) {
                // The address is the selected MeansShipping value when the other-email container
                // is hidden; otherwise it is the typed text.
                mListener.onSendMovementsByEmail(lastMovementItems, (mOtherEmailCont.getVisibility() == View.GONE || this.toAddressesTil.getEditText() == null) ? ((MeansShipping) mEmailSpinner.getSelectedItem()).value : CommonHelpers.getEditTextValue(this.toAddressesTil));
                toAddressesTil.getEditText().setText("");
                view.findViewById(R.id.email_cont).setVisibility(View.GONE);
                mSendByEmailSwitch.setChecked(false);
            }
        }
    }


    /**
     * Implemented by the host activity; receives the tapped movement and email send requests with
     * the current item list.
     */
    public interface MovementsListener {
        void onMovementSelected(LogMovItem logMovItem);

        void onSendMovementsByEmail(List<LogMovItem> list, String email);
    }
}

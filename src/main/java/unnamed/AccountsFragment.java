/*
 * Shows the accounts passed in the fragment arguments as two lists, savings and current, each with
 * its own header and dividers. onAttach takes the host activity as the listener and onCreateView
 * hands it to each AccountListAdapter, so account clicks and options reach the activity; onDetach
 * drops it. onCreate reads the items from the arguments under ACCOUNTS, and onCreateView builds
 * the lists from them, so the arguments must be set before the fragment is created. If no items
 * arrived, the inflated view is still returned, but the app is first sent back to the welcome
 * flow.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link AccountsFragment.OnAccountsFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class AccountsFragment extends Fragment {

    /**
     * Callbacks the host activity must provide; onAttach enforces this, and the listener is passed
     * to each list adapter.
     */
    public interface OnAccountsFragmentInteractionListener {
        void onAccountOptionsClicked(AccountItem item, View anchor);

        void onAccountSelected(AccountItem item);
    }

    /**
     * Argument key for the parcelable account list; whoever builds the fragment's arguments must
     * store the list under this same key.
     */
    public static final String ACCOUNTS = "accounts";

    public OnAccountsFragmentInteractionListener mListener;
    public ArrayList<AccountItem> mAccountItems;

    public AccountsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host lacks the interface, so mListener is non-null
        // from attach until detach.
        if (context instanceof OnAccountsFragmentInteractionListener) {
            mListener = (OnAccountsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAccountsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mAccountItems stays null, and onCreateView then restarts to the
        // welcome screen instead of building lists.
        if (getArguments() != null) {
            mAccountItems = getArguments().getParcelableArrayList(AccountsFragment.ACCOUNTS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account, container, false);
        Context context = root.getContext();

        if (mAccountItems != null) {
            // Only items of the saving and current types are shown; an item of any other type
            // appears in neither list.
            List<AccountItem> savingAccounts = AccountFilter.filterByType(mAccountItems,
                    BanelcoSessionHelper.ProductType2.SAVING_ACCOUNT);
            // The same divider size, read once, is used for both the height and the width
            // arguments of the dividers in both lists.
            int separatorWidth = getActivity().getResources()
                    .getDimensionPixelSize(R.dimen.separator_width);
            if (!savingAccounts.isEmpty()) {
                // The header is inflated without attaching it to the container and is given to the
                // adapter rather than added to the layout here.
                TextView savingAccountHeader = (CustomFontTextView) inflater.inflate(R.layout.item_accounts_header, container, false);
                savingAccountHeader.setText(getString(R.string.beneficiary_saving_account_text));
                RecyclerView savingAccountsList = root.findViewById(R.id.saving_accounts_list);
                // The list is made visible only here, so when there are no saving accounts it
                // keeps the visibility set in the layout.
                savingAccountsList.setVisibility(View.VISIBLE);
                savingAccountsList.setLayoutManager(new ScrollLinearLayoutManager(context));
                savingAccountsList.addItemDecoration(
                        new DividerItemDecoration(getActivity(), separatorWidth, separatorWidth));
                savingAccountsList.setAdapter(
                        new AccountListAdapter(savingAccounts, savingAccountHeader, this.mListener));
                // The separator shows whenever there are saving accounts, even if the current list
                // turns out to be empty.
                root.findViewById(R.id.separator).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.separator).setVisibility(View.GONE);
            }

            List<AccountItem> currentAccounts = AccountFilter.filterByType(mAccountItems,
                    BanelcoSessionHelper.ProductType2.CURRENT_ACCOUNT);
            if (!currentAccounts.isEmpty()) {
                TextView currentAccountHeader = (CustomFontTextView) inflater.inflate(R.layout.item_accounts_header, container, false);
                currentAccountHeader.setText(getString(R.string.beneficiary_current_account_text));
                RecyclerView currentAccountsList = root.findViewById(R.id.current_accounts_list);
                currentAccountsList.setVisibility(View.VISIBLE);
                currentAccountsList.setLayoutManager(new ScrollLinearLayoutManager(context));
                currentAccountsList.addItemDecoration(
                        new DividerItemDecoration(getActivity(), separatorWidth, separatorWidth));
                currentAccountsList.setAdapter(
                        new AccountListAdapter(currentAccounts, currentAccountHeader, this.mListener));
            }

            // This only ever sets the separator to VISIBLE and never hides it, so in every other
            // case the choice made in the savings branch stands.
            if (!savingAccounts.isEmpty() && !currentAccounts.isEmpty()) {
                root.findViewById(R.id.separator).setVisibility(View.VISIBLE);
            }
        } else {
            BSRequestManager.restartToWelcome(this.getContext());
        }
        return root;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after it detaches.
        mListener = null;
    }

}

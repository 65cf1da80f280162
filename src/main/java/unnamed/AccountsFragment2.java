/*
 * Shows the account books from AccountHelper as a name-sorted RecyclerView list, or an empty-state
 * container when there are none, and forwards selections to the host activity. The host is
 * captured as the listener in onAttach, handed to the adapter in onCreateView and released in
 * onDetach, so the view has to be created while the fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.AccountBook;

import java.util.Collections;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnAccountsFragmentInteractionListener}
 * interface.
 */
public class AccountsFragment2 extends Fragment {

	/**
	 * Host activity cast in onAttach; null before attach and after detach.
	 */
	public OnAccountsFragmentInteractionListener mListener;

	public interface OnAccountsFragmentInteractionListener {
		void onAccountSelected(AccountBook account, View view);
	}

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public AccountsFragment2() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to a host that lacks the interface fails at once with a RuntimeException,
		// rather than later on the first selection.
		if (context instanceof OnAccountsFragmentInteractionListener) {
			mListener = (OnAccountsFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnAccountsFragmentInteractionListener");
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		View view = inflater.inflate(R.layout.fragment_accounts_list, container, false);
		Context context = view.getContext();

		LinearLayout noDataContainer = view.findViewById(R.id.no_data_container);
		RecyclerView recyclerView = view.findViewById(R.id.list);
		List<AccountBook> itemList = AccountHelper.getAccountBooks();
		// Exactly one of the two views is left visible: the empty-state container when the list is
		// empty, the list otherwise.
		if (itemList.isEmpty()) {
			noDataContainer.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			int dividerHeight = context.getResources()
					.getDimensionPixelSize(R.dimen.empty_last_item_height);

			recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
			// The same pixel size from empty_last_item_height is passed for both spacing arguments
			// of the decoration.
			recyclerView.addItemDecoration(new DividerItemDecoration(context, dividerHeight, dividerHeight));
			// Sorts the list returned by AccountHelper in place, so the adapter receives the books
			// in name order.
			Collections.sort(itemList, AccountBook.COMPARE_BY_NAME);
			recyclerView.setAdapter(new AccountsAdapter2(itemList, mListener));
			recyclerView.setVisibility(View.VISIBLE);
			noDataContainer.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
}

package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.CardItem;

import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class AccountsListFragment extends Fragment {

    public OnCardItemSelectedListener mListener;
    public List<CardItem> cardItems;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AccountsListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener. Otherwise attaching throws at once rather
        // than failing later on a selection.
        if (context instanceof OnCardItemSelectedListener) {
            mListener = (OnCardItemSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnAccountsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Card items are read once per fragment instance, before the view is built. A recreated
        // view reuses the same list.
        this.cardItems = BanelcoSessionHelper.getCreditCardItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Required for onPrepareOptionsMenu to be called, which hides the exit item.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.activity_accounts_list, container, false);

        // Set the adapter
        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.accounts_list);
        recyclerView.setVisibility(View.VISIBLE);

        // inset es la cantidad de píxeles usada como margen entre los items
        int inset = context.getResources().getDimensionPixelSize(R.dimen.accounts_card_layout_margin);

        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
        // The same inset is passed for both values.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, inset, inset));
        // The adapter holds mListener as it is now. After onDetach clears the field, the adapter's
        // copy is not cleared.
        recyclerView.setAdapter(new CardAdapter3(cardItems, mListener));

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Se oculta el menu de "exit"
        MenuItem exitMenuItem = menu.findItem(R.id.menu_action_exit);
        if (exitMenuItem != null) {
            exitMenuItem.setVisible(false);
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCardItemSelectedListener {
        void onCardItemSelected(CardItem item);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so a detached activity is not kept alive through this
        // fragment.
        mListener = null;
    }
}

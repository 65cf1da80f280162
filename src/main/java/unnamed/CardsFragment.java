package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class CardsFragment extends Fragment {

    // ----- VARS -----
    public CardsFragmentListener mListener;
    public List<CardItem> cardItems;

    public interface CardsFragmentListener {
        void onCardSelected(CardItem cardItem);
        void onCardDetailsClicked(CardItem cardItem, View v);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener, and attaching to any other context throws.
        // This guarantees mListener is set before the adapter gets it.
        if (context instanceof CardsFragmentListener) {
            mListener = (CardsFragmentListener) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement OnCardsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Card items are read once per fragment creation and reused by every later view creation.
        cardItems = BanelcoSessionHelper.getCreditCardItems();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_card_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            // Reached only when the inflated root is a RecyclerView. Any other root is returned
            // without an adapter or dividers.
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // The empty view is inflated without attaching to the container and is handed to the
            // adapter with the no-cards text.
            CustomFontTextView emptyView = (CustomFontTextView) inflater.inflate(R.layout.empty_view_item_list, container, false);
            emptyView.setText(this.getString(R.string.cards_textViewNoCards));
            recyclerView.setLayoutManager(new ScrollLinearLayoutManager(context));
            recyclerView.setAdapter(new CardListAdapter(cardItems, emptyView, mListener));

            Resources res = getActivity().getResources();
            int size = res.getDimensionPixelSize(R.dimen.std_divider_dimen);
            recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), size, size));
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to the host.
        mListener = null;
    }
}

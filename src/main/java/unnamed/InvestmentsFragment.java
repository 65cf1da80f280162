/*
 * Shows fixed-term items and mutual funds as two lists inside one fragment. The lists are passed
 * into newInstance as bundle arguments, read back in onCreate, and bound to adapters in
 * onViewCreated, which hides a section when its list is missing or empty. Clicks and actions from
 * the adapters go to the host, which must implement the listener interface and is held only
 * between attach and detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.FixedTermItem;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link InvestmentsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InvestmentsFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone loses that list.
     */
    public static final String FIXED_TERMS = "fixedTerms";
    public static final String FUNDS = "mutualFundsItems";

    public List<FixedTermItem> fixedTermItems;
    public List<MutualFund> mutualFundsItems;
    public OnInvestmentsInteractionListener mListener;

    /**
     * Empty constructor for fragment instantiation.
     */
    public InvestmentsFragment() {
    }

    /**
     * Create the instance of this fragment with the given parameters.
     * @param fixedTermsItems The fixed terms to show.
     * @param mutualFundsItems The mutual funds to show.
     * @return An instance of this fragment.
     */
    public static InvestmentsFragment newInstance(ArrayList<FixedTermItem> fixedTermsItems, ArrayList<MutualFund> mutualFundsItems) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(FIXED_TERMS, fixedTermsItems);
        args.putParcelableArrayList(FUNDS, mutualFundsItems);

        InvestmentsFragment fragment = new InvestmentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener interface throws immediately.
        if (context instanceof OnInvestmentsInteractionListener) {
            mListener = (OnInvestmentsInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnInvestmentsFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is created through the empty
        // constructor, both lists stay null and both sections are hidden.
        if (getArguments() != null) {
            fixedTermItems = getArguments().getParcelableArrayList(FIXED_TERMS);
            mutualFundsItems = getArguments().getParcelableArrayList(FUNDS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_investments, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the host after detach.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Context context = view.getContext();
        RecyclerView fixedTermsList = view.findViewById(R.id.fixedTermsList);
        RecyclerView mutualFundsList = view.findViewById(R.id.mutualFundsList);
        // The divider spacing stays 0 when no activity is available.
        int dividerHeight = 0;

        if (this.getActivity() != null) {
            dividerHeight = this.getActivity().getResources().getDimensionPixelSize(R.dimen.vertical_spacing_small);
        }

        if (fixedTermItems != null && !fixedTermItems.isEmpty()) {
            fixedTermsList.setLayoutManager(new ScrollLinearLayoutManager(context));
            FixedTermAdapter fixedTermsAdapter = new FixedTermAdapter(fixedTermItems, mListener);
            fixedTermsList.setAdapter(fixedTermsAdapter);

            // The same height is passed for both spacing arguments of the divider.
            fixedTermsList.addItemDecoration(new DividerItemDecoration(getActivity(), dividerHeight, dividerHeight));

            // The mutual funds title is set only here, when fixed terms exist; with no fixed terms
            // the title is left untouched even if funds are present.
            if (mutualFundsItems != null && !mutualFundsItems.isEmpty()) {
                view.findViewById(R.id.mutualFundsTitle).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.mutualFundsTitle).setVisibility(View.GONE);
            }
        } else {
            fixedTermsList.setVisibility(View.GONE);
        }

        // Funds are bound independently of fixed terms, so either section can appear alone.
        if (mutualFundsItems != null && !mutualFundsItems.isEmpty()) {
            mutualFundsList.setLayoutManager(new ScrollLinearLayoutManager(context));
            MutualFundListAdapter mutualFundsAdapter = new MutualFundListAdapter(mutualFundsItems, mListener);
            mutualFundsList.setAdapter(mutualFundsAdapter);
        } else {
            // With no funds the whole container is hidden, not just the list.
            view.findViewById(R.id.mutualFundsListContainer).setVisibility(View.GONE);
        }

    }

    /**
     * Interface to receive the events from user actions inside this fragment.
     */
    public interface OnInvestmentsInteractionListener {
        /**
         * Item clicks pass a view along with the item, while the action callbacks receive only the
         * item.
         */
        void onFixedTermItemClicked(FixedTermItem item, View view);
        void onFundItemClicked(Fund item, View previousView);
        void onFixedTermAction(FixedTermItem item);
        void onFundAction(Fund item);
        void onErrorMessage(String message);
    }

}

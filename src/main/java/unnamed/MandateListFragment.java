/*
 * Fragment that lists ExtractionMandate items passed in its arguments under MANDATES_LIST. The
 * host context must implement OnMandateInteractionListener, or onAttach throws. onCreate reads the
 * list, and onViewCreated either shows the empty view or sets up a RecyclerView with a
 * MandateAdapter that receives the listener. The listener is cleared in onDetach.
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

import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.custom.ScrollLinearLayoutManager;

import java.util.ArrayList;

public class MandateListFragment extends Fragment {

    /**
     * Callers must store the mandates as a parcelable ArrayList under this key.
     */
    public static final String MANDATES_LIST = "mandatesList";
    public ArrayList<ExtractionMandate> mMandatesList;

    public OnMandateInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMandateInteractionListener) {
            // onAttach runs before onViewCreated, so the listener is already set when it is handed
            // to the adapter.
            mListener = (OnMandateInteractionListener) context;
        } else {
            // Fails at attach time, so the list is never built without a listener to receive its
            // callbacks.
            throw new RuntimeException(CommonHelpers.buildString(context, new StringBuilder(),
                    " must implement OnMandateInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, the list stays null and onViewCreated shows the empty view.
            mMandatesList = getArguments().getParcelableArrayList(MANDATES_LIST);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_options_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A null list and an empty list are handled the same way: the list is hidden and the empty
        // view is shown.
        if (mMandatesList == null || mMandatesList.isEmpty()) {
            CommonHelpers.setVisibilityPair(view, R.id.options_card_list, View.GONE, R.id.list_empty_view, View.VISIBLE);
        } else {
            final RecyclerView optionsCardList =  view.findViewById(R.id.options_card_list);
            optionsCardList.setLayoutManager(new ScrollLinearLayoutManager(view.getContext()));
            final MandateAdapter mandateAdapter = new MandateAdapter(mMandatesList, mListener);
            if (getActivity() != null) {
                // The same pixel size is used for both divider margins. The divider is skipped
                // when no activity is attached.
                final int itemListMarginPx = getActivity().getResources().getDimensionPixelSize(R.dimen.common_vertical_separator);
                optionsCardList.addItemDecoration(new DividerItemDecoration(getActivity(), itemListMarginPx, itemListMarginPx));
            }
            optionsCardList.setAdapter(mandateAdapter);
            // Sets both visibilities explicitly, the reverse of the empty branch, so the result
            // does not depend on the layout's initial state.
            optionsCardList.setVisibility(View.VISIBLE);
            view.findViewById(R.id.list_empty_view).setVisibility(View.GONE);
        }
    }


    /**
     * Callbacks the adapter forwards to the host through mListener for clicks and removals.
     */
    public interface OnMandateInteractionListener {
        void onMandateClicked(ExtractionMandate mandateClicked, View sharedView);

        void onMandateRemoved(ExtractionMandate mandateRemoved);
    }
}

/*
 * Fragment that shows a list of ExtractionMandateBook items passed in through its arguments, or a
 * placeholder view when there are none. onAttach requires the host context to implement the nested
 * listener interface, onCreate reads the list from the arguments bundle, and onViewCreated builds
 * a RecyclerView whose adapter receives both the list and that listener. onDetach drops the
 * listener reference again.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;

import java.util.ArrayList;

public class ReceiversListFragment extends Fragment {

    /**
     * Bundle key under which callers must store the list as a parcelable ArrayList for onCreate to
     * find it.
     */
    public static final String RECEIVERS_LIST = "receiversList";
    public ArrayList<ExtractionMandateBook> mReceiversList;
    public OnReceiverBookInteractionListener mListener;

    public ReceiversListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other context throws RuntimeException, so this fragment can only be
        // added to a host that implements the interface.
        if (context instanceof OnReceiverBookInteractionListener) {
            mListener = (OnReceiverBookInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnReceiverBookInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives null, which onViewCreated handles the same way as an empty list.
            mReceiversList = getArguments().getParcelableArrayList(RECEIVERS_LIST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mandates_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer refers to the host once detached.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A null or empty list turns on the no_mandates view; otherwise the list view is made
        // visible.
        if (mReceiversList != null && !mReceiversList.isEmpty()) {
            RecyclerView receiversListView = view.findViewById(R.id.receivers_list_view);
            receiversListView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            ExtractionMandateAdapter mandatesAdapter = new ExtractionMandateAdapter(mReceiversList, mListener);
            // The adapter and divider are set only while an activity is present; the list view is
            // made visible in either case.
            if (getActivity() != null) {
                // One pixel size is used for both margin arguments of the divider.
                int marginBetweenItems = getActivity().getResources().getDimensionPixelSize(R.dimen.dividerMarginMandates);
                DividerItemDecoration dividerItemDecoration =
                        new DividerItemDecoration(getActivity(), marginBetweenItems, marginBetweenItems);
                receiversListView.addItemDecoration(dividerItemDecoration);
                receiversListView.setAdapter(mandatesAdapter);
            }
            receiversListView.setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.no_mandates).setVisibility(View.VISIBLE);
        }
    }

    public interface OnReceiverBookInteractionListener {

        void onReceiverBookSelected(ExtractionMandateBook extractionMandate, View view);
    }
}

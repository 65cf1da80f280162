/*
 * Shows a list of salary advances passed in through the fragment arguments, or an empty-list panel
 * instead. The host activity must implement OnMyAdvancesInteractionListener. It is captured on
 * attach, handed to the list adapter so row actions reach the activity, and dropped on detach. A
 * configured error message is checked before the list, and when that message is present it
 * replaces the whole list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AdvancesListFragment extends Fragment {

    /**
     * Argument key under which callers store the ArrayList of LoanAdvanceSalary that onCreate
     * reads.
     */
    public static final String LOANS_LIST = "loansList";

    /**
     * Host activity, set in onAttach and cleared in onDetach; it is null outside that window.
     */
    public OnMyAdvancesInteractionListener mListener;

    // List of LoanAdvanceSalary to be shown.
    public ArrayList<LoanAdvanceSalary> mMyAdvancesList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is rejected with a RuntimeException whose
        // message is built from the context.
        if (context instanceof AdvancesListFragment.OnMyAdvancesInteractionListener) {
            mListener = (OnMyAdvancesInteractionListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(),
                    " must implement OnMyAdvancesInteractionListener"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when there are no arguments or no list under LOANS_LIST; onViewCreated
            // treats null the same as an empty list.
            mMyAdvancesList = getArguments().getParcelableArrayList(LOANS_LIST);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rv_loans, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        CustomFontTextView emptyListTextView = view.findViewById(R.id.emptyListTextView);


        ConfigManager3 instance = ConfigManager3.getInstance();
        // A non-empty message from configuration takes priority. The empty panel is shown with
        // that text and the method returns before the list is examined, even if advances were
        // passed in.
        String messageNoAccountActive = (String) instance.resolveValue(
                instance.findEntry("wf.errorMassiveSelectLoanSalaryAdvanceByUser", "RF-06-18"));

        if (!TextUtils.isEmpty(messageNoAccountActive)) {
            emptyListTextView.setVisibility(View.INVISIBLE);
            view.findViewById(R.id.mRecyclerView).setVisibility(View.GONE);
            view.findViewById(R.id.loansEmptyList).setVisibility(View.VISIBLE);
            ((CustomFontTextView) view.findViewById(2131364690)).setText(messageNoAccountActive);
            return;
        }


        // Both the empty-list text and the list are hidden, leaving only the empty panel.
        if (mMyAdvancesList == null || mMyAdvancesList.isEmpty()) {

            emptyListTextView.setVisibility(View.INVISIBLE);
            view.findViewById(R.id.mRecyclerView).setVisibility(View.GONE);
            view.findViewById(R.id.loansEmptyList).setVisibility(View.VISIBLE);

        } else {

            RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
            Context context = view.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            LoanAdvanceAdapter loanAdvanceAdapter =
                    new LoanAdvanceAdapter(mMyAdvancesList, mListener);

            // The divider spacing needs the activity's resources, so when the fragment has no
            // activity the list is shown without dividers.
            if (getActivity() != null) {
                int spacingInPixels = getActivity().getResources().getDimensionPixelSize(R.dimen.divider_spacing_normal);
                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), spacingInPixels, spacingInPixels));
            }

            recyclerView.setAdapter(loanAdvanceAdapter);

            recyclerView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.loansEmptyList).setVisibility(View.GONE);
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnMyAdvancesInteractionListener {

        void onAdvanceSelected(LoanAdvanceSalary loanAdvanceSalary);

        void onAdvanceDetailsClick(LoanAdvanceSalary selectedLoanAdvanceSalary, View v);
    }

}

/*
 * Lets the user pick a mutual fund from a spinner and hands the choice to the hosting context,
 * which must implement OnMutualFundSelectedListener. The fund list and the preselected fund come
 * from the fragment arguments in onCreate and are sorted and bound to the spinner in
 * onViewCreated. On confirm, the chosen fund is saved through JsonUtils before the listener is
 * notified. onViewCreated needs both arguments present, since it sorts the list and reads the
 * selected fund's operationId without null checks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class MutualFundSelectorFragment extends Fragment {
    public static final String MUTUAL_FUNDS = "mutualFunds";
    public static final String MUTUAL_FUND_SEL = "mutualFundSelected";
    public OnMutualFundSelectedListener mListener;
    public ArrayList<MutualFund> mMutualFunds;
    public MutualFund mMutualFundSelected;

    public MutualFundSelectorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the listener fails at once rather than later, on
        // confirm.
        if (context instanceof OnMutualFundSelectedListener) {
            mListener = (OnMutualFundSelectedListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnSelectorAccountFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMutualFunds = getArguments().getParcelableArrayList(MUTUAL_FUNDS);
            mMutualFundSelected = getArguments().getParcelable(MUTUAL_FUND_SEL);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables onPrepareOptionsMenu, where the settings item is hidden while this fragment is
        // shown.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mutual_fund_selector, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the host.
        mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_settings);
        if(item != null)
            item.setVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        final MaterialSpinner mutualFundSpinner = (MaterialSpinner) view.findViewById(R.id.mutual_fund_spinner);
        // Sorts the argument list in place by MutualFund.compareTo, so the positions below refer
        // to the sorted order.
        Collections.sort(mMutualFunds, (mutualFund, t1) -> mutualFund.compareTo(t1));
        final ArrayAdapter<MutualFund> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, mMutualFunds);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mutualFundSpinner.setAdapter(adapter);

        MutualFund currentAccount = mMutualFundSelected;
        int pos = 0;
        // Finds the preselected fund by operationId; with no match, pos stays 0.
        for (int i = 0; i < mMutualFunds.size(); i++) {
            if (mMutualFunds.get(i).operationId.equals(currentAccount.operationId)) {
                pos = i;
                break;
            }
        }
        // The spinner is given pos + 1, not pos, so a match at sorted index 2 sets selection 3.
        mutualFundSpinner.setSelection(pos + 1);

        final Button confirmButton = (Button) view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(v -> {
            if (mutualFundSpinner.getSelectedItem() != null) {
                MutualFund mutualFund = (MutualFund) mutualFundSpinner.getSelectedItem();
                try {
                    // A save failure is only printed; the listener is still notified of the
                    // selection.
                    JsonUtils.saveObject(mutualFund, "WF.mutualFundSelected", ConfigManager3.getInstance().context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mListener.onMutualFundSelected((MutualFund) mutualFundSpinner.getSelectedItem());
            } else {
                // With no selection, the spinner shows the select_account error and no one is
                // notified.
                mutualFundSpinner.setError(R.string.select_account);
            }
        });
    }
    public interface OnMutualFundSelectedListener {
        void onMutualFundSelected(MutualFund mutualFund);
    }
}

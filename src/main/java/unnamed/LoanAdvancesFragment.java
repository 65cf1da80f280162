/*
 * Reads the loan entries configured under the wf.loan key built for RF-06-18 and turns each one
 * into a LoanAdvanceSalary. It hands the list to a child AdvancesListFragment placed in
 * flAdvancesLoanContainer. onAttach requires the host context to implement
 * OnMyAdvancesInteractionListener. onCreateView inflates the layout whose views loadContent then
 * looks up.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;

import java.util.ArrayList;

/**
 * Fragmento que carga los adelantos del usuario y los muestra en un fragmento de lista.
 */
public class LoanAdvancesFragment extends ContentStateFragment {

    @Override
    public void loadContent() {
        // If this is called before the view exists there is nothing to fill, so it returns without
        // loading.
        if (getView() == null) {
            return;
        }
        getView().findViewById(R.id.tfv_title_advanceRequest_Advances).setVisibility(View.INVISIBLE);
        ArrayList<LoanAdvanceSalary> advances = new ArrayList();
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray loans = (JsonArray) config.getValue(config.buildKey("wf.loan", "RF-06-18"));

            JsonObject loan;
            // If an entry fails partway, the advances parsed so far are kept, and the child
            // fragment is still shown, possibly with an empty list.
            for (int i = 0; i < loans.length(); i++) {
                loan = loans.optJsonObject(i).optJsonObject("loan");
                advances.add(new LoanAdvanceSalary(loan));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdvancesListFragment fragment = new AdvancesListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("loansList", advances);
        fragment.setArguments(args);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.flAdvancesLoanContainer, fragment);
        transaction.commit();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This check runs at attach time, so a host of the wrong type fails at once and not later
        // when the child calls back.
        if (!(context instanceof AdvancesListFragment.OnMyAdvancesInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnMyAdvancesInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_advances, container, false);
    }
}

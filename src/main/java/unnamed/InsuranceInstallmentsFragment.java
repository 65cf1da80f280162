/*
 * Shows the loan installments of one insurance policy, loaded from the server when the content
 * state asks for them. newInstance stores the Insurance in the arguments, onCreate reads it back
 * into mInsurance, and onCreateView keeps the inflated root in mainContainer. loadContent sends a
 * LoanInstallmentByInsuranceRequest whose callback fills a RecyclerView or the empty layout.
 * loadContent therefore depends on both onCreate and onCreateView having run first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.insurances.model.Installment;
import ar.bramevan.custom.insurances.model.Insurance;

import java.util.ArrayList;

public class InsuranceInstallmentsFragment extends ContentStateFragment {

    // Parameters
    public static final String INSURANCE = "insurance";

    /** The fragment for one insurance, passed under INSURANCE. */
    public static InsuranceInstallmentsFragment newInstance(Insurance insurance) {
        InsuranceInstallmentsFragment fragment = new InsuranceInstallmentsFragment();
        Bundle args = new Bundle();
        args.putParcelable(INSURANCE, insurance);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be non-null before loadContent runs, because loadContent reads its requestNumber.
     */
    public Insurance mInsurance;
    public ArrayList<Installment> mInstallments;

    /**
     * Root view kept so the asynchronous callback can still look up child views after onCreateView
     * has returned.
     */
    public View mainContainer;

    public InsuranceInstallmentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInsurance = getArguments().getParcelable(INSURANCE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainContainer = inflater.inflate(R.layout.fragment_insurance_installments, container, false);
        return mainContainer;
    }

    @Override
    public void loadContent() {
        // This cast needs the host activity to be a MacroAppCompatActivity, whose screen title is
        // passed along with the request.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();

        new LoanInstallmentByInsuranceRequest(mInsurance.requestNumber).execute(activity.getScreenTitle(),
                new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject error) {
                        // Errors go to showFailure. The progress and data views below are not
                        // touched on this path.
                        showFailure(error);
                    }

                    @Override
                    public void onReceiptReady(JsonObject response) {
                        mInstallments = InsuranceInstallmentsFragment.this.extractInsuranceInstallments(response);
                        // An empty list hides tvNoInstallments and shows layoutEmpty. A non-empty
                        // list does the reverse and fills rvLoanInstallments with one row per
                        // Installment.
                        if (mInstallments == null || mInstallments.isEmpty()) {
                            mainContainer.findViewById(R.id.tvNoInstallments).setVisibility(View.GONE);
                            mainContainer.findViewById(R.id.layoutEmpty).setVisibility(View.VISIBLE);
                        } else {
                            mainContainer.findViewById(R.id.tvNoInstallments).setVisibility(View.VISIBLE);
                            mainContainer.findViewById(R.id.layoutEmpty).setVisibility(View.GONE);

                            RecyclerView rvInsurances = (RecyclerView) mainContainer.findViewById(R.id.rvLoanInstallments);
                            rvInsurances.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
                            rvInsurances.setAdapter(new InstallmentListAdapter(mInstallments));

                            // Add margins between items
                            int itemMargin = InsuranceInstallmentsFragment.this.getResources().getDimensionPixelSize(R.dimen.medium_margin);
                            // The same medium_margin pixel size is passed for both spacing
                            // arguments.
                            rvInsurances.addItemDecoration(new DividerItemDecoration(getContext(), itemMargin, itemMargin));
                        }

                        // Runs on both branches, replacing the progress bar with the data layout
                        // once a response arrives.
                        mainContainer.findViewById(R.id.pbContent).setVisibility(View.GONE);
                        mainContainer.findViewById(R.id.layoutData).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Reads loanInstallments and wraps the loanInstallment object of each element in an
     * Installment. Any exception stops the loop and is only printed, so the result holds the items
     * parsed before the failure. It is never null, at worst empty.
     */
    private ArrayList<Installment> extractInsuranceInstallments(JsonObject data) {
        ArrayList<Installment> installments = new ArrayList<>();

        try {
            JsonArray installmentsArray = data.getJSONArray("loanInstallments");
            for (int i = 0; i < installmentsArray.length(); i++) {
                JsonObject loanInstallment = installmentsArray.getJsonObject(i).getJSONObject("loanInstallment");
                installments.add(new Installment(loanInstallment));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return installments;
    }
}

/*
 * Shows the coverages of one insurance. newInstance puts the Insurance into the arguments,
 * onCreate reads it back, and onCreateView finds the RecyclerView. loadContent fetches the policy
 * by its request number through AppUtils3.fetchServiceByName. On success the receipt's "insurance"
 * object goes to showCoverages, which builds InsuranceCoverage items and sets a scrolling linear
 * layout and an adapter. On failure the error goes to showFailure.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.communication.services.common.entities.InsuranceCoverage;
import ar.bramevan.custom.insurances.model.Insurance;

import java.util.ArrayList;

/**
 * Coverage tab of the insurance detail: loads the policy detail of the insurance passed under
 * INSURANCE and lists its coverages (description and amount).
 */
public class InsuranceCoverageFragment extends ContentStateFragment {

    public static final String INSURANCE = "insurance";

    public Insurance mInsurance;
    public RecyclerView mCoverageList;

    public InsuranceCoverageFragment() {
    }

    /** The fragment for one insurance, passed under INSURANCE. */
    public static InsuranceCoverageFragment newInstance(Insurance insurance) {
        InsuranceCoverageFragment fragment = new InsuranceCoverageFragment();
        Bundle args = new Bundle();
        args.putParcelable(INSURANCE, insurance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // loadContent reads mInsurance without a null check, so the fragment must be created
            // through newInstance or be given the same argument.
            mInsurance = getArguments().getParcelable(INSURANCE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_coverage, container, false);
        mCoverageList = view.findViewById(R.id.insurance_coverage_list);
        return view;
    }

    @Override
    public void loadContent() {
        // The host activity is cast to MacroAppCompatActivity and passed to the fetch.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        AppUtils3.fetchServiceByName(mInsurance.requestNumber, activity, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                // Whatever optJsonObject returns is passed straight on, and showCoverages treats a
                // null object as having no coverages.
                showCoverages(receipt.optJsonObject("insurance"));
            }

            @Override
            public void onError(JsonObject error) {
                showFailure(error);
            }
        });
    }

    /**
     * Each element of "insuranceCoverages" wraps its coverage under "insuranceCoverage"; an entry
     * that cannot be read is left out. A missing list shows an empty one.
     */
    public final void showCoverages(JsonObject insurance) {
        ArrayList<InsuranceCoverage> coverages = new ArrayList<>();
        JsonArray array = insurance != null ? insurance.optJSONArray("insuranceCoverages") : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                coverages.add(new InsuranceCoverage(array.getJsonObject(i).getJsonObject(InsuranceCoverage.ROOT_PATH)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs from the fetch callback and expects onCreateView to have set mCoverageList.
        // The layout manager and the adapter are replaced on every call, so a reload shows only
        // the new list.
        mCoverageList.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
        mCoverageList.setAdapter(new InsuranceCoverageAdapter3(coverages));
    }
}

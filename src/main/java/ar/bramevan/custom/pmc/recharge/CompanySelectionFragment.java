/*
 * Lists origin companies in a RecyclerView below a text header and passes the one the user picks
 * to the hosting activity. The host must implement OnCompanySelectionListener, which onAttach
 * checks and stores and onDetach clears. onCreate fills mCompanies from the arguments: it reads
 * generated navigation arguments when hosted by ScanBarcodeActivity and a parcelable list under
 * COMPANIES_LIST otherwise. onCreateView then gives that list to the adapter, which calls
 * setOriginCompany when a company is picked.
 */
package ar.bramevan.custom.pmc.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.R;
import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.Arrays;
import java.util.List;

import unnamed.CompanySelectionFragmentArgs;
import unnamed.DividerItemDecoration;
import unnamed.EftOriginCompanyAdapter;
import unnamed.OriginCompanyConsumer;

public class CompanySelectionFragment extends Fragment implements OriginCompanyConsumer {
    public static final String COMPANIES_LIST = "companiesList";
    /**
     * Holds the host activity from onAttach until onDetach.
     */
    public OnCompanySelectionListener mListener;
    /**
     * Stays null when the fragment has no arguments, and is passed unchanged to the adapter.
     */
    public List<EftOriginCompany> mCompanies;

    public interface OnCompanySelectionListener {
        void onCompanySelected(EftOriginCompany company);
    }

    @Override
    public void setOriginCompany(EftOriginCompany company) {
        // The adapter calls this because onCreateView registers the fragment as its consumer.
        mListener.onCompanySelected(company);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnCompanySelectionListener) {
            mListener = (OnCompanySelectionListener) context;
        } else {
            // Failing at attach time means later callbacks never need a type check.
            throw new RuntimeException(context.toString()
                    + " must implement OnCompanySelectionFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The barcode scanner passes the companies as navigation arguments
            if (requireActivity() instanceof ScanBarcodeActivity) {
                // Arrays.asList wraps the companies array in a fixed-size list.
                mCompanies = Arrays.asList(
                        CompanySelectionFragmentArgs.fromBundle(getArguments()).getCompanies());
            } else {
                mCompanies = getArguments().getParcelableArrayList(COMPANIES_LIST);
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_selection, container, false);
        RecyclerView list = view.findViewById(R.id.acs_rv_companies);
        // The root of acs_header_item must be a CustomFontTextView or this cast throws. It is
        // inflated with a null parent, and the SuppressLint annotation on this method silences the
        // warning for that.
        TextView header = (CustomFontTextView) LayoutInflater.from(getContext()).inflate(R.layout.acs_header_item, null, false);
        header.setText(getString(R.string.pmc_header_select_company));
        EftOriginCompanyAdapter adapter = new EftOriginCompanyAdapter(mCompanies, header, this);
        // One grid unit in pixels serves as both divider offsets.
        int offset = getResources().getDimensionPixelSize(R.dimen.grid_unit);
        list.addItemDecoration(new DividerItemDecoration(getActivity(), offset, offset));
        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity reference once the fragment is detached.
        mListener = null;
    }
}

package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class EftOriginCompanyListFragment extends ContentStateFragment implements OriginCompanyConsumer {

    public OnCompanySelectedListener mListener;
    public EftOriginCompanyAdapter eftOriginCompaniesRecyclerViewAdapter;
    public RecyclerView mCompanyRecyclerView;
    public View mainContainer;
    public List<EftOriginCompany> mCompanyList;

    public EftOriginCompanyListFragment() {
    }

    @Override
    public void setOriginCompany(EftOriginCompany eftOriginCompany) {
        // This fragment is passed to the adapter as its third argument; a company given here goes
        // straight to the host activity.
        mListener.onCompanyPicked(eftOriginCompany);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnCompanySelectedListener; any other context fails attachment
        // with a RuntimeException naming the context.
        if (context instanceof OnCompanySelectedListener) {
            mListener = (OnCompanySelectedListener) context;
        } else {
            throw new RuntimeException(
                    CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement InvoicesAdheredPMCFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("InflateParams")
    public void loadContent() {
        mainContainer.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
        mainContainer.findViewById(R.id.companies_list).setVisibility(View.GONE);
        // The same code string goes to the sync call and to loadCachedCompanies below.
        InvoiceHelper.syncInvoicesAndCompanies("16-00.16.05", null, (MacroAppCompatActivity) getActivity(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                // The response may arrive after the view has left the window, so the list is only
                // built while the view is still attached.
                if (mainContainer.isAttachedToWindow()) {
                    mainContainer.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                    mainContainer.findViewById(R.id.companies_list).setVisibility(View.VISIBLE);
                    mCompanyList = InvoiceHelper.loadCachedCompanies("16-00.16.05");

                    // Set the adapter
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    // Inflated with a null parent because the header is handed to the adapter
                    // rather than added here, which is why InflateParams is suppressed.
                    CustomFontTextView header = (CustomFontTextView) inflater
                            .inflate(R.layout.companies_list_header, null, false);
                    header.setText(getString(R.string.suppliers_list_header));
                    // A new adapter is created on every successful load and replaces any previous
                    // one on the RecyclerView.
                    eftOriginCompaniesRecyclerViewAdapter = new EftOriginCompanyAdapter(mCompanyList, header, EftOriginCompanyListFragment.this);
                    // Add dividers between each item in the RecycleView
                    int verticalPadding = getResources().getDimensionPixelSize(R.dimen.my_origin_verticalPadding);
                    mCompanyRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), verticalPadding, verticalPadding));
                    mCompanyRecyclerView.setAdapter(eftOriginCompaniesRecyclerViewAdapter);
                }
            }

            @Override
            public void onError(JsonObject response) {
                mainContainer.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                showFailure(response);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_company_list, container, false);

        this.mainContainer = view;

        mCompanyRecyclerView = view.findViewById(R.id.companies_list);
        // Set the layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mCompanyRecyclerView.setLayoutManager(layoutManager);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to the activity.
        mListener = null;
    }

    public interface OnCompanySelectedListener {
        void onCompanyPicked(EftOriginCompany company);
    }

}

/*
 * Lets the user search origin companies by customer name and lists them, loading further pages as
 * the user scrolls. performSearch checks the entry, stores its filter in
 * mEftOriginCompanyForSearch and sends the first page request, whose result goes to
 * CompanyListResultHandler. When the user scrolls down to the bottom, the scroll listener reuses
 * that stored filter, asks for the page after the items already listed and appends what arrives to
 * mAdapter. The host activity must implement OnCompanyClickListener, which onAttach checks, and
 * must be a MacroAppCompatActivity, because its screen title is sent with each request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import java.util.List;

public class EftOriginCompanyFragment extends ContentStateFragment {

    public EftOriginCompanyAdapter2.OnCompanyClickListener mListener;
    public CustomTextInputLayout input_empresa;
    public LinearLayout no_empresas;
    public EftOriginCompanyAdapter2 mAdapter;
    public RecyclerView mInvoicesRecyclerViewList;
    public LinearLayout error_service;
    public CustomFontTextView cmm_msg_text;
    /**
     * Filter of the latest search, reused by the scroll listener for later pages; it stays null
     * until performSearch has sent a request.
     */
    public EftOriginCompany2 mEftOriginCompanyForSearch;

    public EftOriginCompanyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View InflatedView = inflater.inflate(R.layout.fragment_search_company_pci_compliance, container, false);

        NestedScrollView nestedScrollView = (NestedScrollView)InflatedView.findViewById(R.id.id_nested_scrollview);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scrolled content; when there is none there is nothing to
                // measure and no page is requested.
                if (view.getChildAt(view.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least the content height minus the
                    // viewport height. For example, 2000 px of content in an 800 px view triggers
                    // from scrollY 1200. The check also requires downward movement, so scrolling
                    // up never loads a page.
                    if ((scrollY >= (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        if (mInvoicesRecyclerViewList != null) {
                            RecyclerView.Adapter listAdapter = mInvoicesRecyclerViewList.getAdapter();
                            if (listAdapter != null) {
                                // The next page is derived from how many items the adapter already
                                // holds, so each request starts after the rows already shown.
                                String paginationSave = AppUtils.buildPagination(listAdapter.getItemCount());
                                paginationSave = AppUtils.advancePagination(paginationSave);
                                EftOriginCompany2 filterSave = mEftOriginCompanyForSearch;
                                ReceiptCallback callback = new ReceiptCallback() {
                                    @Override
                                    public void onReceiptReady(JsonObject response) {

                                        List<EftOriginCompany> companyList = InvoiceHelper.parseEftOriginCompanies(response);

                                        // An empty page leaves the list unchanged.
                                        if (companyList.size() > 0) {
                                            // The old size is read before addAll so the notified
                                            // range starts at the first appended row; 20 rows plus
                                            // 10 new ones notify positions 20 to 29.
                                            int size = mAdapter.mValues.size();
                                            mAdapter.mValues.addAll(companyList);
                                            // The list adapter is then told to show more items; it
                                            // must be a PaginatedAdapter or the cast throws
                                            // ClassCastException.
                                            mAdapter.notifyItemRangeChanged(size, companyList.size());
                                            ((PaginatedAdapter) listAdapter).showMoreItems();
                                        }
                                    }

                                    @Override
                                    public void onError(JsonObject response) {
                                        // The progress dialog is dismissed before the failure is
                                        // reported.
                                        ProgressDialogManager.getInstance().dismissDialog();
                                        showFailure(response);
                                    }
                                };
                                // getActivity() must be a MacroAppCompatActivity, or the cast
                                // throws ClassCastException; if the fragment is detached, the null
                                // activity throws NullPointerException.
                                String screenName = ((MacroAppCompatActivity) getActivity()).getScreenTitle();
                                // send the request.
                                MassiveSelectEftOriginCompanyRequest request = new MassiveSelectEftOriginCompanyRequest(filterSave, paginationSave);
                                request.sendTo(screenName, callback);
                            }
                        }
                    }
                }
            }
        });

        input_empresa = (CustomTextInputLayout) InflatedView.findViewById(R.id.input_text_ruc_cliente);

        no_empresas = (LinearLayout) InflatedView.findViewById(R.id.no_empresas);
        Button btnSearch = (Button) InflatedView.findViewById(R.id.btnSearch);
        mInvoicesRecyclerViewList = (RecyclerView) InflatedView.findViewById(R.id.list);
        error_service = (LinearLayout) InflatedView.findViewById(R.id.error_service);
        cmm_msg_text = (CustomFontTextView) InflatedView.findViewById(R.id.cmm_msg_text);

        btnSearch.setOnClickListener(v -> {
            // The finally block ends the tracked click action even when performSearch throws.
            ClickInstrumentation.onClickStart(v);
            try {
                performSearch(inflater, container);
            } finally {
                ClickTracker.endAction(ClickTracker.ActionType.Clicked);
            }
        });

        return InflatedView;
    }

    private void performSearch(LayoutInflater inflater, ViewGroup container) {
        boolean validEntries = true;

        // If the layout has no EditText, the checks are skipped; the send below also needs it, so
        // no request is made.
        if (input_empresa.getEditText() != null) {
            if (CommonHelpers.isLayoutTextEmpty(input_empresa)) {
                validEntries = false;
                input_empresa.setError(getString(R.string.empty_field));
            } else if (input_empresa.getEditText().getText().toString().length() > 15) {
                validEntries = false;
                input_empresa.setError(getString(R.string.search_company_ruc_too_long));
            } else if (CommonHelpers.getEditTextLength(input_empresa) < 3) {
                validEntries = false;
                input_empresa.setError(getString(R.string.search_company_field_min));
            }
        }

        if (validEntries) {
            //verify that we have an edit text?
            if (input_empresa.getEditText() != null) {

                if (mInvoicesRecyclerViewList.getAdapter() != null) {
                    if (mInvoicesRecyclerViewList.getAdapter().getItemCount() > 0) {
                        // This clears only the displayed child views of the old results; the
                        // adapter's data is not touched here.
                        mInvoicesRecyclerViewList.removeAllViewsInLayout();
                    }
                }

                EftOriginCompany2 filterSave = new EftOriginCompany2();
                // This filter, built from the raw text, is the one later pages reuse; the first
                // page is sent with a separate filter built from CommonHelpers.getEditTextValue.
                filterSave.putValue("eftOriginCompany.originCustomerName", input_empresa.getEditText().getText().toString());
                mEftOriginCompanyForSearch = filterSave;

                ProgressDialogManager.getInstance().showDialog(getActivity());

                // The page is built from zero items, so a new search starts from the first page.
                String paginationSave = AppUtils.buildPagination(0);
                String filterValueSave = CommonHelpers.getEditTextValue(input_empresa);
                MacroAppCompatActivity baseActivity = (MacroAppCompatActivity) getActivity();
                // The handler receives the fragment, inflater and container and handles the result
                // of the first page.
                ReceiptCallback callback = new CompanyListResultHandler(this, inflater, container);
                EftOriginCompany2 filter = new EftOriginCompany2();
                // add the filter search criteria.
                filter.putValue("eftOriginCompany.originCustomerName", filterValueSave);
                // send the request.
                String screenName = baseActivity.getScreenTitle();
                new MassiveSelectEftOriginCompanyRequest(filter, paginationSave).sendTo(screenName, callback);
            }
        }
    }

    @Override
    public void loadContent() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any host that does not implement the listener makes onAttach throw RuntimeException,
        // with a message built from the context.
        if (context instanceof EftOriginCompanyAdapter2.OnCompanyClickListener) {
            mListener = (EftOriginCompanyAdapter2.OnCompanyClickListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement CompanyInteractionListener"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds the activity.
        mListener = null;
    }
}

/*
 * Handles the reply of the origin-company lookup for an EftOriginCompanyFragment by writing
 * straight into that fragment's views and fields. On success, the JSON is parsed into
 * EftOriginCompany items and sorted by customer name. A non-empty list is then shown in the
 * fragment's RecyclerView under a header row, and an empty one shows the no-companies view
 * instead. On error, the input and the list are hidden and the error panel shows the service
 * message. The progress dialog is dismissed first on either path.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.R;

import ar.bramevan.custom.pmc.model.EftOriginCompany;

import java.util.Collections;
import java.util.List;

public class CompanyListResultHandler implements ReceiptCallback {
    public final LayoutInflater inflater;
    public final EftOriginCompanyFragment fragment;
    public final ViewGroup container;

    public CompanyListResultHandler( EftOriginCompanyFragment fragment, LayoutInflater inflater, ViewGroup container) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.container = container;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.input_empresa.setVisibility(View.VISIBLE);
        // The parse result is used without a null check, so it is expected to return a list,
        // possibly empty.
        List<EftOriginCompany> salariesList = InvoiceHelper.parseEftOriginCompanies(json);
        if (salariesList.size() > 0) {
            // Sorts in place with the helper's customer-name comparator before the adapter takes
            // the list.
            Collections.sort(salariesList, InvoiceHelper::compareByCustomerName);

            ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(fragment.getContext());
            fragment.mInvoicesRecyclerViewList.setLayoutManager(linearLayoutManager);
            CustomFontTextView headerView =
                    (CustomFontTextView) inflater.inflate(R.layout.item_text_red, container, false);
            headerView.setText(fragment.getString(R.string.title_come_back));
            // The new adapter is stored on the fragment, and it reports item clicks to the
            // fragment's listener. The header is passed as the third argument and the second is
            // null.
            fragment.mAdapter =
                    new EftOriginCompanyAdapter2(
                        salariesList,
                        null,
                        headerView,
                        fragment.mListener);
            // The same pixel margin is used for both insets of each divider.
            int marginLeft = fragment.getActivity().getResources()
                    .getDimensionPixelSize(R.dimen.invoices_list_item_margin);
            fragment.mInvoicesRecyclerViewList.addItemDecoration(
                    new DividerItemDecoration(fragment.getActivity(), marginLeft, marginLeft));
            fragment.mInvoicesRecyclerViewList.setAdapter(fragment.mAdapter);
            fragment.mInvoicesRecyclerViewList.setVisibility(View.VISIBLE);
            fragment.no_empresas.setVisibility(View.GONE);
        } else {
            // Empty result: only the no-companies message is visible, while the company input
            // stays visible.
            fragment.no_empresas.setVisibility(View.VISIBLE);
            fragment.mInvoicesRecyclerViewList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(JsonObject result) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The error path hides the company input, which the success path shows.
        fragment.input_empresa.setVisibility(View.GONE);
        fragment.mInvoicesRecyclerViewList.setVisibility(View.GONE);
        fragment.error_service.setVisibility(View.VISIBLE);
        // Fall back to the generic message when the result carries none
        String message = MacroUtils.getErrorMessage(result);
        fragment.cmm_msg_text.setText(message == null ? fragment.getString(R.string.general_service_error_msg) : message);
    }
}

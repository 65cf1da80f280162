/*
 * Fragment listing the invoices of one EFT company, read from its arguments, with a
 * pay-full-invoice button wired only when the company's isMixta() is true. The hosting context
 * must implement the interaction listener, which receives pay requests while the fragment is
 * attached. Arguments are read in onCreate and used in onViewCreated, so they must be set before
 * the fragment is created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class InvoicesListFragment extends Fragment implements EftInvoicesAdapter.OnInvoiceClickListener {
  
  /**
   * Argument keys; the invoice list is stored under "accounts" and the company under "companySel".
   */
  public static final String INVOICES = "accounts";
  public static final String COMPANY = "companySel";
  public static final String INVOICE = "invoice";

  public EftOriginCompany mCompany;
  public Invoice mInvoice;
  public ArrayList<Invoice> mInvoices;
  public OnInvoicesListFragmentInteractionListener mListener;

  public InvoicesListFragment() {
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // Attaching to any context that does not implement the listener fails at once with a
    // RuntimeException.
    if (context instanceof OnInvoicesListFragmentInteractionListener) {
      mListener = (OnInvoicesListFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context + " must implement OnInvoicesListFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments all three fields stay null, and onViewCreated then fails on the company.
    if (getArguments() != null) {
      mCompany = getArguments().getParcelable(COMPANY);
      mInvoice = getArguments().getParcelable(INVOICE);
      mInvoices = getArguments().getParcelableArrayList(INVOICES);
    }
  }

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
    return inflater.inflate(R.layout.fragment_eft_invoices_list, container, false);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The listener is cleared on detach, so it is only set while the fragment is attached.
    mListener = null;
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

    final CustomFontTextView companyLabel = view.findViewById(R.id.company);
    // Company and selected invoice are used without null checks, so both arguments are required.
    companyLabel.setText(getString(R.string.pmc_select, mCompany.originCustomerName));

    final CustomFontTextView dscCompanyCustomerLabel = view.findViewById(R.id.dscCompanyCustomer);
    dscCompanyCustomerLabel.setText(mCompany.label + ": " + mInvoice.identificationNumber);

    final RecyclerView recyclerView = view.findViewById(R.id.rc_invoices);
    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

    final EftInvoicesAdapter adapter = new EftInvoicesAdapter(mInvoices, mCompany, this);
    // The same dimension is passed as both insets of the divider decoration.
    final int invoicePadding = getActivity().getResources().getDimensionPixelSize(R.dimen.base_25);

    recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), invoicePadding, invoicePadding));

    recyclerView.setAdapter(adapter);

    final Button button = view.findViewById(R.id.btnPayFullInvoice);
    // Only an isMixta() company gets the click handler and a visible button; otherwise the total
    // layout is hidden and the button keeps its layout visibility.
    if (mCompany.isMixta()) {
      button.setOnClickListener((new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          DynatraceInstrumentation.onViewClicked(view);
          // The finally block records the click with ClickTracker even if onPayInvoice throws.
          try {
            mListener.onPayInvoice(mCompany, mInvoice);
          } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
          }
        }
      }));
      button.setVisibility(View.VISIBLE);
    } else {
      view.findViewById(R.id.txt_total_main_layout).setVisibility(View.GONE);
    }
  }

  public interface OnInvoicesListFragmentInteractionListener {
    public void onInvoiceSelected(EftOriginCompany company, Invoice invoice);

    public void onPayInvoice(EftOriginCompany company, Invoice invoice);
  }
}

/*
 * Shows a header row at position 0 and one row per invoice after it. The constructor copies the
 * invoices into its own list after a placeholder Invoice at index 0, so each adapter position is
 * also the index into mValues. Binding fills the title and identification texts and attaches a
 * menu-button click. That click opens a popup menu whose item clicks go to an InvoiceMenuListener
 * for the row's invoice.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.pmc.CompanyInvoicesActivity;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public static final int TYPE_HEADER = 0;
   public static final int TYPE_ITEM = 1;
   public final InvoiceListAdapter.OnInvoiceMenuListener mListener;
   public final List<Invoice> mValues;
   public HeaderViewHolder headerVH;
   public InvoiceListAdapter(List<Invoice> invoices, View headerView, InvoiceListAdapter.OnInvoiceMenuListener listener) {
      // Example: three invoices give mValues a size of four, so getItemCount returns 4 and the
      // invoices sit at positions 1 to 3. Later changes to the caller's list do not reach the
      // adapter.
      ArrayList values = new ArrayList();
      this.mValues = values;
      values.add(0, new Invoice());
      this.mValues.addAll(invoices);
      this.mListener = listener;
      // Built once here; onCreateViewHolder returns this same holder for every header request.
      this.headerVH = new HeaderViewHolder(headerView);
   }

   @Override
   public int getItemCount() {
      return this.mValues.size();
   }

   @Override
   public int getItemViewType(int position) {
      byte type;
      // The literals 0 and 1 match TYPE_HEADER and TYPE_ITEM.
      if (position == 0) {
         type = 0;
      } else {
         type = 1;
      }

      return type;
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
      // The header at position 0 is not bound and shows whatever headerView already holds; the
      // placeholder Invoice there is never read.
      if (position > 0) {
         final InvoiceListAdapter.InvoiceViewHolder holder = (InvoiceListAdapter.InvoiceViewHolder)viewHolder;
         Invoice invoice = this.mValues.get(position);
         holder.invoice = invoice;
         Context context = holder.itemView.getContext();
         // invoice.eftOriginCompany must be non-null, or this line throws NullPointerException.
         String customerName = invoice.eftOriginCompany.originCustomerName;
         String alias = invoice.alias;
         String title;
         // TextUtils.isEmpty treats null and "" alike: customerName "North" with alias "Flat 2"
         // gives "North - Flat 2", while a null or empty alias gives just "North".
         if (!TextUtils.isEmpty(alias)) {
            title = CommonHelpers.concatThreeStrings(customerName, " - ", alias);
         } else {
            title = customerName;
         }

         holder.titleText.setText(context.getString(R.string.invoice_from_, new Object[] { title }));
         CustomFontTextView identificationView = holder.identificationText;
         String identification = context.getString(R.string.identification_number, new Object[] { invoice.identificationNumber });
         identificationView.setText(identification);
         holder.menuButton.setOnClickListener((View.OnClickListener)null);
         // The click reads holder.invoice when it fires, so a recycled holder opens the menu for
         // whichever invoice it was last bound to.
         holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               DynatraceInstrumentation.onViewClicked(view);

               // finally makes onActionExit run even when the cast or the menu throws, pairing it
               // with the instrumentation call made before the try.
               try {
                  InvoiceListAdapter.OnInvoiceMenuListener listener = mListener;
                  Invoice clickedInvoice = holder.invoice;
                  ImageButton anchor = holder.menuButton;
                  // mListener must be a CompanyInvoicesActivity, because it is cast here and used
                  // as the menu's context; any other implementation throws ClassCastException on
                  // click.
                  CompanyInvoicesActivity activity = (CompanyInvoicesActivity)listener;
                  PopupMenu menu = new PopupMenu(activity, anchor);
                  menu.inflate(2131623968);
                  menu.setOnMenuItemClickListener(new InvoiceMenuListener(activity, clickedInvoice));
                  menu.show();
               } finally {
                  ClickTracker.onActionExit(ClickTracker.ActionType.Clicked);
               }
            }
         });
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      if (viewType != 0) {
         // Item rows inflate item_invoice with parent supplying layout parameters, but unattached,
         // because RecyclerView adds them itself.
         holder = new InvoiceListAdapter.InvoiceViewHolder(CommonHelpers.inflateLayout(parent, R.layout.item_invoice, parent, false));
      } else {
         holder = this.headerVH;
      }

      return holder;
   }

   /**
    * Looks up the three child views once per holder, so each bind reuses them instead of searching
    * the view tree again.
    */
   public class InvoiceViewHolder extends RecyclerView.ViewHolder {
      public final View itemView;
      public final CustomFontTextView titleText;
      public final CustomFontTextView identificationText;
      public final ImageButton menuButton;
      public Invoice invoice;
      public InvoiceViewHolder(View view) {
         super(view);
         this.itemView = view;
         this.titleText = (CustomFontTextView)view.findViewById(R.id.item_invoice_title);
         this.identificationText = (CustomFontTextView)this.itemView.findViewById(R.id.item_invoice_identification_number);
         this.menuButton = (ImageButton)this.itemView.findViewById(R.id.item_invoice_menu);
      }
   }

   public interface OnInvoiceMenuListener {
   }
}

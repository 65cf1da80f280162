/*
 * Receives the result of the invoice request that the fragment starts and fills in the fragment's
 * view. On error it hides the view that loadContent made visible and shows the fragment's failure
 * screen. On success it reads the invoice list from the config manager and shows one of two
 * alternative views, adding the list and an optional banner pager when invoices exist. Finally it
 * reveals the view that loadContent had hidden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class InvoicesLoadListener implements ReceiptCallback {
   public final UpcomingInvoicesDueDatesPMCFragment fragment;
   public final View rootView;

   public InvoicesLoadListener(UpcomingInvoicesDueDatesPMCFragment fragment, View rootView) {
      this.fragment = fragment;
      this.rootView = rootView;
   }

   /**
    * Static so the lambda can call it; the finally block ends the tracked click event even if the
    * host listener throws. mListener is cleared in onDetach, so this must run while the fragment
    * is attached.
    */
   public static void handleBannerClick(InvoicesLoadListener listener, View view) {
      ClickInstrumentation.onClickEnter(view);

      try {
         listener.fragment.mListener.onBannerClick(UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener.BannerAction.BANNER_SCAN_BAR_ID);
      } finally {
         ClickTracker.endEvent(ClickTracker.ClickEvent.Clicked);
      }

   }

   @Override
   public void onError(JsonObject response) {
      // This is the same view loadContent made visible; it is hidden before the failure screen
      // appears.
      this.rootView.findViewById(2131364311).setVisibility(View.GONE);
      UpcomingInvoicesDueDatesPMCFragment.showFailureOf(this.fragment, response);
   }

   @Override
   public void onReceiptReady(JsonObject response) {
      // Results can arrive after the view has left the window; in that case nothing is touched.
      if (this.rootView.isAttachedToWindow()) {
         this.rootView.findViewById(2131364311).setVisibility(View.GONE);
         // Starts empty, so a failed config lookup falls through to the no-invoices branch.
         JsonArray invoicesJson = new JsonArray();

         try {
            ConfigManager3 config = ConfigManager3.getInstance();
            // Invoices are read from the config value stored under this key.
            invoicesJson = (JsonArray)config.getValue(config.buildKey("wf.invoices", "16-00.16.01"));
         } catch (Exception e) {
            e.printStackTrace();
         }

         ArrayList<Invoice> invoices = AppUtils3.parseInvoices(invoicesJson);
         if (invoices.isEmpty()) {
            this.rootView.findViewById(2131364702).setVisibility(View.VISIBLE);
            this.rootView.findViewById(2131364095).setVisibility(View.GONE);
         } else {
            ViewPager pager = (ViewPager)this.rootView.findViewById(2131364843);
            String securityItem = this.fragment.getString(2131955493);
            // The banner is shown only when the session has the security item named by this string
            // resource; otherwise the pager and the tab strip are hidden.
            if (BanelcoSessionHelper.hasSecurityItem(securityItem)) {
               BannerPagerAdapter bannerAdapter = new BannerPagerAdapter();
               bannerAdapter.pageIds.add(2131362453);
               ((TabLayout)this.rootView.findViewById(2131364083)).setupWithViewPager(pager, true);
               pager.setAdapter(bannerAdapter);
               this.rootView.findViewById(2131362453).setOnClickListener((clicked) -> {
                  handleBannerClick(this, clicked);
               });
            } else {
               pager.setVisibility(View.GONE);
               this.rootView.findViewById(2131364083).setVisibility(View.GONE);
            }

            this.rootView.findViewById(2131364702).setVisibility(View.GONE);
            this.rootView.findViewById(2131364095).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView)this.rootView.findViewById(2131364096);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.rootView.getContext()));
            // The header row is inflated without a parent and handed to the adapter together with
            // the host listener.
            TextView header = (CustomFontTextView)LayoutInflater.from(this.fragment.getContext()).inflate(2131559199, null, false);
            header.setText(this.fragment.getString(2131955088));
            InvoiceListAdapter2 adapter = new InvoiceListAdapter2(invoices, header, this.fragment.mListener);
            // The divider and adapter are attached only while an activity exists; without one the
            // list is shown with no adapter.
            if (this.fragment.getActivity() != null) {
               int dimensionPixelSize = this.fragment.getActivity().getResources().getDimensionPixelSize(2131165341);
               recyclerView.addItemDecoration(new DividerItemDecoration(this.fragment.getActivity(), dimensionPixelSize, dimensionPixelSize));
               recyclerView.setAdapter(adapter);
            }
         }

         // Shown in both branches, undoing the hide done when loading started.
         this.rootView.findViewById(2131364094).setVisibility(View.VISIBLE);
      }
   }
}

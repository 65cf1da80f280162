/*
 * Fragment showing upcoming invoices; its host must implement the nested interaction listener.
 * loadContent shows one view, hides another and sends an invoice-and-identification request for
 * the session's customer. The result reaches an InvoicesLoadListener, which reverses those
 * visibilities, fills this fragment's view and calls back into mListener for banner and list
 * actions.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.model.Invoice;

import org.jetbrains.annotations.NotNull;

public class UpcomingInvoicesDueDatesPMCFragment extends ContentStateFragment {
   public static final String HIDE_ARROW_DOWN = "hide_arrow_down";
   /**
    * Read from the arguments under HIDE_ARROW_DOWN in onCreate; it defaults to false.
    */
   public boolean hideArrowDown;
   /**
    * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
    */
   public UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener mListener;

   public UpcomingInvoicesDueDatesPMCFragment() {
      this.hideArrowDown = false;
   }

   /**
    * Lets the load listener trigger showFailure on this fragment.
    */
   public static void showFailureOf(UpcomingInvoicesDueDatesPMCFragment fragment, JsonObject response) {
      fragment.showFailure(response);
   }

   @Override
   @SuppressLint({"InflateParams"})
   public void loadContent() {
      // Does nothing before a view exists.
      if (this.getView() != null) {
         View view = this.getView();
         // The visibility codes 0 and 8 are View.VISIBLE and View.GONE.
         CommonHelpers.setVisibilityPair(view, 2131364311, 0, 2131364094, 8);
         // The host activity must be this compat activity subclass, which supplies the screen
         // title passed with the request.
         MacroAppCompatActivity activity = (MacroAppCompatActivity)this.getActivity();
         InvoicesLoadListener listener = new InvoicesLoadListener(this, view);
         JsonObject customer = BanelcoSessionHelper.getCustomer();
         String customerId = BanelcoSessionHelper.getCustomerId();
         (new InvoiceAndIdentificationRequest(customerId, customer)).sendTo(activity.getScreenTitle(), new InvoiceTrackingCallback(listener));
      }
   }

   @Override
   public void onAttach(@NotNull Context context) {
      super.onAttach(context);
      // Attaching to a host without the listener fails fast with a message naming the context.
      if (!(context instanceof UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener)) {
         throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement UpcomingInvoicesDueDatesPMCFragmentInteractionListener"));
      } else {
         this.mListener = (UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener)context;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getArguments() != null) {
         this.hideArrowDown = this.getArguments().getBoolean("hide_arrow_down", false);
      }

   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(2131559134, container, false);
   }

   @Override
   public void onDetach() {
      super.onDetach();
      this.mListener = null;
   }

   public interface UpcomingInvoicesDueDatesPMCFragmentInteractionListener {
      void onBannerClick(UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener.BannerAction action);

      void onInvoiceDetailClick(Invoice invoice);

      void onInvoiceItemClick(Invoice invoice, View view);

      public static enum BannerAction {
         BANNER_SCAN_BAR_ID;
      }
   }
}

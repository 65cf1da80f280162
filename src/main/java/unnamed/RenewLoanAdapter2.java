/*
 * RecyclerView adapter that shows renewable loans as cards with a checkbox and reports row clicks
 * to a RenewLoanListener. The list and the listener are static, so every instance shares them, and
 * constructing a new adapter replaces the listener for all of them. onBindViewHolder copies one
 * RenewLoanItem into a LoanViewHolder and stores the bound position, which the click handler later
 * uses to look the item up again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RenewLoanAdapter2 extends RecyclerView.Adapter {
   @Nullable
   public static RenewLoanListener mListener;
   @NotNull
   public static final RenewLoanAdapter2.Companion Companion = new Companion(null);
   @NotNull
   public static List<RenewLoanItem> listLoans = new ArrayList<>();

   public RenewLoanAdapter2(@NotNull RenewLoanListener listener) {
      super();
      mListener = listener;
   }

   @Override
   public int getItemCount() {
      // Counts the shared static listLoans; nothing in this adapter adds to it.
      return listLoans.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = CommonHelpers.inflateValidatedLayout(parent, "parent", 2131559394, parent, false);
      return new RenewLoanAdapter2.LoanViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RenewLoanAdapter2.LoanViewHolder loanHolder = (RenewLoanAdapter2.LoanViewHolder)holder;
      RenewLoanItem item = listLoans.get(position);
      loanHolder.mPosition = position;
      loanHolder.labelNroPrestamo.setText(item.getLabelNroPrestamo());
      loanHolder.labelCuota.setText(item.getLabelCuota());
      loanHolder.labelProxVenc.setText(item.getLabelProxVenc());
      // Both amount labels feed MoneyFormat output into the same format string resource, so the
      // average installment and the principal share one display pattern.
      loanHolder.labelAvgImp.setText(loanHolder.view.getContext().getString(2131952874, MoneyFormat.formatStringAmount(item.getAverageInstallmentAmount())));
      loanHolder.labelTna.setText(item.getLabelTna());
      loanHolder.labelLoan.setText(item.getLabelLoan());
      loanHolder.textBalance.setText(loanHolder.view.getContext().getString(2131952874, MoneyFormat.formatStringAmount(item.getLoPrincipalAmount())));
      loanHolder.checkLoan.setChecked(item.getCheckedState());
      loanHolder.checkLoan.setEnabled(!item.getDisabled());
      // The checkbox only displays state. Because it is not clickable, taps go to the row
      // listener, which passes the item to RenewLoanListener instead of toggling the box here.
      loanHolder.checkLoan.setClickable(false);
      // The card background follows the checked state, choosing between two color resources.
      if (loanHolder.checkLoan.isChecked()) {
         loanHolder.cardViewLoans.setCardBackgroundColor(ContextCompat.getColor(loanHolder.view.getContext(), 2131099911));
      } else {
         loanHolder.cardViewLoans.setCardBackgroundColor(ContextCompat.getColor(loanHolder.view.getContext(), 2131100236));
      }

      // A new listener is set on each bind, replacing the one left from the row's previous item.
      loanHolder.view.setOnClickListener(clicked -> RenewLoanAdapter2.LoanViewHolder.onLoanClicked(loanHolder, clicked));
   }

   public static final class LoanViewHolder extends RecyclerView.ViewHolder {
      /**
       * Position recorded at bind time. The click handler reads this stored value instead of
       * asking the adapter for the current position.
       */
      public int mPosition;
      @NotNull
      public final View view;
      @NotNull
      public final TextView textBalance;
      @NotNull
      public final CardView cardViewLoans;
      @NotNull
      public final TextView labelNroPrestamo;
      @NotNull
      public final TextView labelCuota;
      @NotNull
      public final TextView labelProxVenc;
      @NotNull
      public final TextView labelAvgImp;
      @NotNull
      public final TextView labelTna;
      @NotNull
      public final TextView labelLoan;
      @NotNull
      public final CheckBox checkLoan;

      public LoanViewHolder(@NotNull View view) {
         super(view);
         this.view = view;
         // Each child is found by id and cast to its expected type. The cast throws if the row
         // layout puts a different view type under that id.
         View child = this.view.findViewById(2131365586);
         this.textBalance = (TextView)child;
         child = this.view.findViewById(2131362790);
         this.cardViewLoans = (CardView)child;
         child = this.view.findViewById(2131364164);
         this.labelNroPrestamo = (TextView)child;
         child = this.view.findViewById(2131364158);
         this.labelCuota = (TextView)child;
         child = this.view.findViewById(2131364166);
         this.labelProxVenc = (TextView)child;
         child = this.view.findViewById(2131364152);
         this.labelAvgImp = (TextView)child;
         child = this.view.findViewById(2131364172);
         this.labelTna = (TextView)child;
         child = this.view.findViewById(2131364163);
         this.labelLoan = (TextView)child;
         child = this.view.findViewById(2131362892);
         this.checkLoan = (CheckBox)child;
      }

      public static void onLoanClicked(LoanViewHolder holder, View view) {
         DynatraceInstrumentation.onViewClicked(view);

         try {
            // The static listener is read at click time, so the listener set by the most recently
            // built adapter receives the click. A null listener skips the callback, but the click
            // is still tracked.
            RenewLoanListener listener = RenewLoanAdapter2.mListener;
            if (listener != null) {
               listener.onRenewItemSelected(RenewLoanAdapter2.listLoans.get(holder.mPosition), holder.mPosition);
            }
         } finally {
            ClickTracker.trackClick(ClickTracker.EventType.Clicked);
         }

      }
   }

   public static final class Companion {
      /**
       * Empty holder; the marker parameter is not read.
       */
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}

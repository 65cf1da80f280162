/*
 * RecyclerView adapter that shows one text row per loan, reading from a static list shared by
 * every instance. Each row's label is filled from a string resource with the loan's operation id
 * and its formatted principal amount.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.renewLoan.data.RenewLoanList1;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RenewLoanAdapter extends RecyclerView.Adapter {
   /**
    * The list is static, so changing it changes what every adapter instance reports; both the item
    * count and the binding read it.
    */
   @NotNull
   public static List<RenewLoanList1> listLoans = new ArrayList<>();
   @NotNull
   public static final RenewLoanAdapter.Companion Companion = new Companion();

   public int getItemCount() {
      return listLoans.size();
   }

   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      // Holders come only from onCreateViewHolder, so the cast matches.
      RenewLoanAdapter.LoanViewHolder viewHolder = (RenewLoanAdapter.LoanViewHolder)holder;
      RenewLoanList1 loan = listLoans.get(position);
      // Records the position this holder was last bound to.
      viewHolder.mPosition = position;
      viewHolder.labelLoan.setText(viewHolder.view.getContext().getString(2131955340, loan.getOperationId(), MoneyFormat.formatStringAmount(loan.getLoPrincipalAmount())));
   }

   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      View view = CommonHelpers.inflateValidatedLayout(parent, "parent", 2131559201, parent, false);
      return new RenewLoanAdapter.LoanViewHolder(view);
   }

   public static final class Companion {
   }

   public static final class LoanViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final TextView labelLoan;
      public int mPosition;
      @NotNull
      public final View view;

      public LoanViewHolder(@NotNull View view) {
         super(view);
         this.view = view;
         // The row layout must contain label_loan as a TextView, or this cast fails.
         View labelView = this.view.findViewById(R.id.label_loan);
         this.labelLoan = (TextView)labelView;
      }
   }
}

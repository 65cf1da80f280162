/*
 * RecyclerView adapter that shows one row per loan from a static list. onCreateViewHolder inflates
 * a row and wraps it in LoanViewHolder, which looks up its TextViews once. onBindViewHolder then
 * fills those views from the item at the given position. Nothing in this class fills or changes
 * the list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoanRenewalAdapter extends RecyclerView.Adapter
{
  /**
   * Because the list is static, the row count and contents are the same for every adapter instance
   * and outlive any single adapter.
   */
  @NotNull
  public static List<RenewLoanItem> listLoans = new ArrayList();
  @NotNull
  public static final LoanRenewalAdapter.Companion Companion = new LoanRenewalAdapter.Companion((DefaultConstructorMarker)null);

  @Override
  public int getItemCount()
  {
    return listLoans.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    // The cast holds because onCreateViewHolder only ever returns a LoanViewHolder.
    LoanViewHolder loanHolder = (LoanViewHolder)holder;
    RenewLoanItem item = listLoans.get(position);
    // The holder records the position it is bound to, and this is overwritten each time the holder
    // is reused for another row.
    loanHolder.mPosition = position;
    loanHolder.labelNroPrestamo.setText(item.getLabelNroPrestamo());
    loanHolder.labelCuota.setText(item.getLabelCuota());
    loanHolder.labelProxVenc.setText(item.getLabelProxVenc());
    TextView avgImpLabel = loanHolder.labelAvgImp;
    // Both money values pass through MoneyFormat.formatStringAmount and then the same string
    // resource, so the average installment and the balance share one display format.
    String avgImpText = loanHolder.view.getContext().getString(2131952874, MoneyFormat.formatStringAmount(item.getAverageInstallmentAmount()));
    avgImpLabel.setText(avgImpText);
    loanHolder.labelTna.setText(item.getLabelTna());
    loanHolder.labelLoan.setText(item.getLabelLoan());
    loanHolder.textBalance.setText(loanHolder.view.getContext().getString(2131952874, MoneyFormat.formatStringAmount(item.getLoPrincipalAmount())));
  }

  @Override
  @NotNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Inflated without attaching to parent, because the RecyclerView attaches the row itself.
    View view = CommonHelpers.inflateValidatedLayout(parent, "parent", 2131559397, parent, false);
    return (RecyclerView.ViewHolder)(new LoanRenewalAdapter.LoanViewHolder(view));
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker constructorMarker) {
    }
  }

  public static final class LoanViewHolder extends RecyclerView.ViewHolder {
    public int mPosition;
    @NotNull
    public final TextView textBalance;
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
    public final View view;

    public LoanViewHolder(@NotNull View view) {
      super(view);
      this.view = view;
      // Each lookup runs once per holder. A child that is not a TextView fails here with a
      // ClassCastException rather than at bind time.
      View child = this.view.findViewById(2131365586);
      this.textBalance = (TextView)child;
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
    }
  }
}

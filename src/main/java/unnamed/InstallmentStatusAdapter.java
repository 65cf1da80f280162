/*
 * RecyclerView adapter that shows one text line per loan installment payment result. Each row
 * inflates the status list item layout, and binding picks a message from the row's
 * TargetDataTransaction. A non-empty core reference number selects the success message; otherwise
 * the refusal message is shown with the result code and text. The list is kept by reference, not
 * copied, so later changes to it need the usual adapter notifications.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.loan.model.TargetDataTransaction;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class InstallmentStatusAdapter extends RecyclerView.Adapter {
    public List<TargetDataTransaction> installmentPaymentStatusList;

    public class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final CustomFontTextView statusText;

        public InstallmentViewHolder(View view) {
            super(view);
            this.itemView = view;
            // The inflated layout must contain this id as a CustomFontTextView, or the cast
            // throws.
            this.statusText = (CustomFontTextView) view.findViewById(R.id.listitem_loan_payment_status_text);
        }
    }

    public InstallmentStatusAdapter(List<TargetDataTransaction> list) {
        this.installmentPaymentStatusList = list;
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return this.installmentPaymentStatusList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        InstallmentViewHolder installmentViewHolder = (InstallmentViewHolder) viewHolder;
        TargetDataTransaction targetDataTransaction = this.installmentPaymentStatusList.get(i);
        Context context = installmentViewHolder.itemView.getContext();
        // A present core reference number marks the payment as accepted, and TextUtils.isEmpty
        // treats null and empty alike.
        if (!TextUtils.isEmpty(targetDataTransaction.dataExecutionTransaction.coreReferenceNumber)) {
            // Format arguments are the installment number and a suffix. The suffix is the
            // process-initiated text unless executionState equals "L", in which case it is an
            // empty string.
            installmentViewHolder.statusText.setText(context.getString(R.string.loan_installment_payment_success, targetDataTransaction.targetDataLoanPayment.installmentNumber, !"L".equals(targetDataTransaction.dataExecutionTransaction.executionState) ? context.getString(R.string.process_initiated) : ""));
            return;
        }
        // The refusal text takes the installment number, the core result code and the result
        // string as format arguments.
        installmentViewHolder.statusText.setText(context.getString(R.string.loan_installment_payment_refused, targetDataTransaction.targetDataLoanPayment.installmentNumber, targetDataTransaction.dataExecutionTransaction.coreResultCode, targetDataTransaction.dataExecutionTransaction.resultString));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same holder type and layout.
        return createViewHolder(viewGroup);
    }

    @NonNull
    public InstallmentViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        return new InstallmentViewHolder(CommonHelpers.inflateLayout(viewGroup, R.layout.out_listitem_loan_payment_status, viewGroup, false));
    }
}

/*
 * RecyclerView adapter that shows loan installments as checkable rows and keeps the checked ones a
 * contiguous run from the start of the list. Rows are bound from mValues, and each checkbox
 * carries its LoanInstallmentItem as tag so the one shared listener can find it, update
 * item.checked and report every change to mListener. A separate position-keyed set, selectedItems,
 * is changed by toggleSelection and read by getSelectedPositions.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.loan.payment.LoanInstallmentItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class LoanInstallmentAdapter2 extends RecyclerView.Adapter {
    public final List<LoanInstallmentItem> mValues;
    /**
     * Must be a LoanInstallmentsFragment2 at runtime, because the checkbox listener casts it to
     * call onInstallmentToggled.
     */
    public final LoanInstallmentsView mListener;
    /**
     * Time of the last accepted checkbox change from SystemClock.elapsedRealtime; it starts at 0,
     * so the first change passes the one-second check.
     */
    public long mLastClickTime = 0;
    /**
     * Total shown after each row's own number in the row's number label.
     */
    public String numberOfInstallments;
    /**
     * Positions marked by toggleSelection; only true is ever stored, so the presence of a key
     * means selected.
     */
    public SparseBooleanArray selectedItems;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public LoanInstallmentAdapter2(List<LoanInstallmentItem> items, String numberOfInstallments, LoanInstallmentsView listener) {
        this.mValues = items;
        this.mListener = listener;
        this.selectedItems = new SparseBooleanArray();
        this.numberOfInstallments = numberOfInstallments;
        // One listener is shared by all rows; binding detaches it before setting the checked
        // state, so only user changes reach it.
        this.onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Revert toggles made within a second of the previous one
                if (SystemClock.elapsedRealtime() - LoanInstallmentAdapter2.this.mLastClickTime < 1000L) {
                    // The revert leaves mLastClickTime unchanged, so the window still counts from
                    // the last accepted change.
                    buttonView.setChecked(!isChecked);
                    return;
                }

                LoanInstallmentAdapter2.this.mLastClickTime = SystemClock.elapsedRealtime();
                LoanInstallmentItem item = (LoanInstallmentItem) buttonView.getTag();
                item.checked = isChecked;
                // List.indexOf matches by the item's equals; the tag holds the same object that
                // was bound from mValues.
                int position = LoanInstallmentAdapter2.this.mValues.indexOf(item);

                ((LoanInstallmentsFragment2) LoanInstallmentAdapter2.this.mListener).onInstallmentToggled(item, position);

                // Checking a row also checks every earlier unchecked row, and unchecking one
                // clears every later checked row, which keeps the checked rows a prefix. Example:
                // with five rows none checked, checking index 2 reports it, then checks and
                // reports 0 and 1; unchecking index 1 afterwards clears index 2 and leaves 0
                // checked. Each row changed this way is redrawn and reported after the tapped
                // row's own report.
                if (isChecked) {
                    for (int i = 0; i < position; ++i) {
                        if (!LoanInstallmentAdapter2.this.mValues.get(i).checked) {
                            LoanInstallmentAdapter2.this.mValues.get(i).checked = true;
                            LoanInstallmentAdapter2.this.notifyItemChanged(i);
                            // Rows checked as a side effect are removed from selectedItems.
                            LoanInstallmentAdapter2.this.selectedItems.delete(i);
                            ((LoanInstallmentsFragment2) LoanInstallmentAdapter2.this.mListener).onInstallmentToggled(LoanInstallmentAdapter2.this.mValues.get(i), i);
                        }
                    }
                } else {
                    for (int i = position + 1; i < LoanInstallmentAdapter2.this.mValues.size(); ++i) {
                        if (LoanInstallmentAdapter2.this.mValues.get(i).checked) {
                            LoanInstallmentAdapter2.this.mValues.get(i).checked = false;
                            LoanInstallmentAdapter2.this.notifyItemChanged(i);
                            ((LoanInstallmentsFragment2) LoanInstallmentAdapter2.this.mListener).onInstallmentToggled(LoanInstallmentAdapter2.this.mValues.get(i), i);
                        }
                    }
                }
            }
        };
    }

    /** The installments shown, in list order. */
    public List<LoanInstallmentItem> getItems() {
        return mValues;
    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so positions come back sorted.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> items = new ArrayList<>(this.selectedItems.size());

        for (int i = 0; i < this.selectedItems.size(); ++i) {
            items.add(this.selectedItems.keyAt(i));
        }

        return items;
    }

    @NonNull
    public InstallmentViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.item_installment, parent, false);
        return new InstallmentViewHolder(view);
    }

    /**
     * Deselecting also unchecks the item and redraws its row; selecting only records the position
     * and leaves item.checked as it is.
     */
    public void toggleSelection(int position) {
        if (this.selectedItems.get(position, false)) {
            this.selectedItems.delete(position);
            this.mValues.get(position).checked = false;
            this.notifyItemChanged(position);
        } else {
            this.selectedItems.put(position, true);
        }
    }

    public int getItemCount() {
        return this.mValues.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InstallmentViewHolder vh = (InstallmentViewHolder) holder;
        Context context = vh.rootView.getContext();
        LoanInstallmentItem item = this.mValues.get(position);
        vh.item = item;

        vh.numberText.setText(context.getString(R.string.payment_recurring_end_after_installments, item.number, numberOfInstallments));
        vh.dueDateText.setText(context.getString(R.string.payment_installment_due_date, item.paymentDueDate));

        // The currency text is prefixed to the formatted amount with no separator.
        String amount = item.currency + MoneyFormat.formatAmount(item.amount);
        vh.amountText.setText(amount);

        vh.checkBox.setTag(item);
        // Detaching first stops setChecked on a recycled row from firing the toggle logic for the
        // newly bound item.
        vh.checkBox.setOnCheckedChangeListener(null);
        vh.checkBox.setChecked(item.checked);
        vh.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        vh.statusText.setText(context.getString(R.string.payment_installment_status, item.status));

        // The row view carries the item as tag as well as the checkbox.
        vh.itemView.setTag(item);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createViewHolder(parent);
    }

    /**
     * Caches the row's child views, looked up once from the item_installment layout.
     */
    public class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final CheckBox checkBox;
        public final CustomFontTextView numberText;
        public final CustomFontTextView dueDateText;
        public final CustomFontTextView statusText;
        public final CustomFontTextView amountText;
        /**
         * Set on each bind to the item currently shown in the row.
         */
        public LoanInstallmentItem item;

        public InstallmentViewHolder(View root) {
            super(root);
            this.rootView = root;
            this.numberText = root.findViewById(R.id.installment_number);
            this.dueDateText = root.findViewById(R.id.installment_due_date);
            this.statusText = root.findViewById(R.id.installment_status);
            this.amountText = root.findViewById(R.id.installment_amount);
            this.checkBox = root.findViewById(R.id.checkbox);
        }
    }
}

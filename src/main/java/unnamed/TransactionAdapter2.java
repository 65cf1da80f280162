/*
 * RecyclerView adapter that lists mutual fund movements, one row per FundMovement with title,
 * amount and date. Tapping a row's arrow passes that movement to the listener through the
 * click-tracking wrapper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class TransactionAdapter2 extends RecyclerView.Adapter<TransactionAdapter2.TransactionViewHolder> {

    /**
     * The list passed in is used directly, so changes to it need the adapter's notify calls before
     * they show.
     */
    public ArrayList<FundMovement> mValues;
    public MutualFundMovementsFragment.OnGoToMovementsFilterInteractionListener mListener;

    public TransactionAdapter2(ArrayList<FundMovement> items, MutualFundMovementsFragment.OnGoToMovementsFilterInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    // Click handler wrapped in the click tracking enter/exit calls.
    public static void onArrowClicked(TransactionAdapter2 adapter, FundMovement movement, View view) {
        // exit is called on both the normal and the throwing path, so each enter is paired with
        // one exit before any error is rethrown.
        ClickTracker.enter(view);
        try {
            adapter.mListener.onMovementSelected(movement);
            ClickTracker.exit(ClickTracker.ActionType.Clicked);
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.ActionType.Clicked);
            throw e;
        }
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    @NonNull
    public TransactionViewHolder inflateHolder(@NonNull ViewGroup parent) {
        View rootView = CommonHelpers.inflateLayout(parent,
                R.layout.view_mutual_fund_list_item,
                parent,
                false);
        return new TransactionViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final TransactionViewHolder holder, int position) {
        FundMovement data = mValues.get(position);
        // Stores the movement on the holder, replacing the one from any earlier bind of this
        // recycled view.
        holder.transaction = data;

        // The title is the movement type's description, a space, then the fund name; the amount is
        // the currency symbol directly followed by the formatted amount.
        holder.titleText.setText(String.format("%s %s", data.type.description, data.fund.fundName));
        holder.amountText.setText(String.format("%s%s", data.currency.symbol, MoneyFormat.formatStringAmount(data.amount)));
        holder.dateText.setText(DateUtils.formatServiceDateToDisplay(data.businessDate));


        // The listener captures this bind's movement, and each bind replaces it, so a recycled row
        // reports its current item.
        holder.arrowIcon.setOnClickListener(view -> {
            onArrowClicked(this, data, view);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public FundMovement transaction;
        public final CustomFontTextView titleText;
        public final CustomFontTextView amountText;
        public final CustomFontTextView dateText;
        public final ImageView arrowIcon;
        public final View rootView;

        /**
         * All four child views are looked up once, when the holder is created.
         */
        public TransactionViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.titleText = rootView.findViewById(R.id.movement_title_text);
            this.amountText = rootView.findViewById(R.id.movement_amount_text);
            this.dateText = rootView.findViewById(R.id.movement_date_text);
            this.arrowIcon = rootView.findViewById(R.id.movement_visibility);
        }
    }
}

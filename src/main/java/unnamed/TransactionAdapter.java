/*
 * Lists account movements with paging. mValues holds the loaded items followed by a null
 * placeholder, which getItemViewType maps to a progress row; every other entry becomes a movement
 * row. A movement row shows the description, a signed and colored amount, the date with a spoken
 * Spanish long form, and the balance, with amounts prefixed by formatAmount. Rows whose detail or
 * isOpj is "true" show an icon and send clicks through handleItemClick. appendItems swaps the
 * trailing placeholder for a new page plus a fresh placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.LogMovItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter {

    public final List<LogMovItem> mValues;
    /**
     * Prefixed to every amount and balance by formatAmount; the field is not final, so a new value
     * applies at the next bind.
     */
    public String mCurrency;
    public final MovementsFragment.MovementsListener mListener;
    public final int VIEW_ITEM = 1;
    public final String TRUE = "true";
    public boolean loading = false;

    public TransactionAdapter(List<LogMovItem> items, String currency, MovementsFragment.MovementsListener listener) {
        mValues = items;
        mCurrency = currency;
        mListener = listener;
    }

    // Click handler for a movement row; the interaction is reported to the click trackers.
    public static void handleItemClick(TransactionAdapter adapter, TransactionViewHolder viewHolder, View view) {
        // The report sits in finally so the click is recorded even if the listener throws; with a
        // null listener the click is only tracked.
        ClickTracker.onClickStart(view);
        try {
            MovementsFragment.MovementsListener listener = adapter.mListener;
            if (null != listener) {
                listener.onMovementSelected(viewHolder.mItem);
            }
        } finally {
            InteractionTracker.report(InteractionTracker.Event.Clicked);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // getItemViewType returns only VIEW_ITEM or 0, so any other type gets the progress row.
        if (viewType == VIEW_ITEM) {
            View v = CommonHelpers.inflateLayout(parent, R.layout.layout_movement_row, parent, false);
            vh = new TransactionViewHolder(v);
        } else {
            View v = CommonHelpers.inflateLayout(parent, R.layout.layout_progress_bar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Progress holders only come from null entries, so the holder class decides which branch
        // runs.
        if (holder instanceof TransactionViewHolder) {
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            final LogMovItem item = mValues.get(position);
            Context context = viewHolder.mView.getContext();
            viewHolder.mItem = item;

            String description = item.txnDescription;
            viewHolder.description.setText(description);
            viewHolder.description.setContentDescription(AccountMovementsHelper.expandTransferAbbreviations(description));

            CustomFontTextView amountTextView = viewHolder.amount;
            String amount = item.amount;
            // The comparison is case-sensitive. For a DEBIT of "150.5" the text becomes "-150.5"
            // before formatAmount parses it, so the number shown is negative.
            if ("DEBIT".equals(item.pureActionMnemonic)) {
                amount = CommonHelpers.concatTwoStrings("-", amount);
                amountTextView.setTextColor(amountTextView.getContext().getResources().getColor(R.color.text_negative));
            } else {
                amountTextView.setTextColor(amountTextView.getContext().getResources().getColor(R.color.text_positive));
            }
            String formattedAmount = formatAmount(amount);
            amountTextView.setText(formattedAmount);
            amountTextView.setContentDescription(SpokenTextUtils.amountToSpeech(formattedAmount));

            // The visible date and the spoken description below are built separately.
            viewHolder.date.setText(DateUtils.formatServiceDateToDisplay(item.businessDate));
            TextView dateTextView = viewHolder.date;
            String businessdate = item.businessDate;

            String formattedDate = "";
            try {
                if ((businessdate != null)) {
                    Date d;
                    // A ten-character value is parsed as a display date and any other length as a
                    // service date; a null result leaves the description empty, and a thrown
                    // exception falls back to the raw value.
                    if (businessdate.length() == 10) {
                        d = DateUtils.parseDisplayDate(item.businessDate);
                    } else
                        d = DateUtils.parseServiceDate(item.businessDate);

                    if (d != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd 'de' MMMM 'de' yyyy", new Locale("es", "ES"));
                        formattedDate = sdf.format(d);
                    }
                }
            } catch (Exception ex) {
                // Unparseable dates are announced as they came from the service
                formattedDate = businessdate;
            }

            dateTextView.setContentDescription(formattedDate);

            // The balance goes through the same formatAmount, so a null or non-numeric balance
            // throws during the bind.
            viewHolder.balance.setText(context.getString(R.string.movement_detail_balance, formatAmount(item.movDetAvailBalance)));
            viewHolder.balance.setContentDescription(context.getString(R.string.movement_detail_balance, SpokenTextUtils.amountToSpeech(formatAmount(item.movDetAvailBalance))));
            // Holders are recycled, so the icon and click listener are cleared first; without
            // this, a row reused from a clickable movement would stay clickable.
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.mView.setOnClickListener(null);
            // equals is called on the field, so a null detail, or a null isOpj when detail isn't
            // "true", throws NullPointerException.
            if (item.detail.equals(TRUE) || item.isOpj.equals(TRUE)) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.mView.setOnClickListener(v -> handleItemClick(this, viewHolder, v));
            }
        } else {
            ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
            viewHolder.progressBar.setIndeterminate(true);
            viewHolder.progressBar.setVisibility(View.GONE);
            if (!loading)
                loading = false;
        }
    }

    /**
     * Assumes the last entry is the placeholder; on an empty list the index is -1 and remove
     * throws.
     */
    public void removeLoadingItem() {
        int loadingItemPosition = mValues.size() - 1;
        mValues.remove(loadingItemPosition);
        notifyDataSetChanged();
    }

    /**
     * Expects a trailing placeholder. It is removed and the list fully refreshed, the page is
     * added, and a new null placeholder is appended so the next page load shows a progress row
     * again.
     */
    public void appendItems(List<LogMovItem> movementItems) {
        int startIndex = mValues.size();
        //Remove loading item
        mValues.remove(mValues.size() - 1);
        notifyDataSetChanged();
        mValues.addAll(movementItems);
        mValues.add(null);
        loading = false;
        notifyItemRangeChanged(startIndex, movementItems.size());
    }

    public final String formatAmount(String amount) {
        // With mCurrency "$" and amount "-150.5", Double.valueOf yields -150.5, which MoneyFormat
        // formats and "$" prefixes; non-numeric text throws NumberFormatException.
        return mCurrency + MoneyFormat.formatAmount(Double.valueOf(amount));
    }

    @Override
    public int getItemViewType(int position) {
        return mValues.get(position) != null ? VIEW_ITEM : 0;
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CustomFontTextView description;
        public final CustomFontTextView amount;
        public final CustomFontTextView date;
        public final CustomFontTextView balance;
        public final ImageView icon;
        public LogMovItem mItem;

        public TransactionViewHolder(View view) {
            super(view);
            mView = view;
            description = view.findViewById(R.id.movement_row_description);
            amount = view.findViewById(R.id.movement_row_imported);
            date = view.findViewById(R.id.movement_row_date);
            balance = view.findViewById(R.id.movement_row_balance);
            icon = view.findViewById(R.id.movement_row_rigth_icon);
        }

    }
}

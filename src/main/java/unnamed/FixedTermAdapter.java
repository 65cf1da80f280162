/*
 * RecyclerView adapter that shows one row per fixed-term investment: name or alias, principal,
 * interest paid and expiry date, with spoken descriptions for the amounts. Each bind stores the
 * item on its view holder and installs two click handlers, on the detail button and on the whole
 * row, which forward to the listener. Each handler call is wrapped in click tracking. The adapter
 * keeps the list it was given by reference, so the caller must notify the adapter after changing
 * that list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.FixedTermItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class FixedTermAdapter extends RecyclerView.Adapter<FixedTermAdapter.FixedTermViewHolder> {

    /**
     * Backing list shared with the caller; its size drives getItemCount, and positions index into
     * it directly.
     */
    public final List<FixedTermItem> mValues;
    public final InvestmentsFragment.OnInvestmentsInteractionListener mListener;

    public FixedTermAdapter(List<FixedTermItem> items, InvestmentsFragment.OnInvestmentsInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public FixedTermViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.item_row_investment, parent, false);
        return new FixedTermViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FixedTermViewHolder holder, int position) {
        // The item is kept on the holder so that the click handlers, which close over the holder,
        // act on whatever item is currently bound after recycling.
        holder.item = mValues.get(position);

        // A null or empty alias falls back to the item name in title case; otherwise the alias is
        // shown exactly as given.
        if (TextUtils.isEmpty(holder.item.alias)) {
            holder.aliasView.setText(AppUtils2.toTitleCase(holder.item.name));
        } else {
            holder.aliasView.setText(holder.item.alias);
        }

        holder.priceView.setText(holder.item.getPrincipalFormatted());
        // The content description gives screen readers a spoken form of the amount rather than the
        // formatted string.
        holder.priceView.setContentDescription(SpokenTextUtils.amountToSpeech(holder.item.getPrincipalFormatted()));

        final Context context = holder.itemView.getContext();
        holder.detailView.setText(context.getString(R.string.interests_format, holder.item.getInterestPaidFormatted()));
        holder.detailView.setContentDescription(context.getString(R.string.interests_format, SpokenTextUtils.amountToSpeech(holder.item.getInterestPaidFormatted())));

        // A dash from getExpiryDateOrDash marks a missing date; it is replaced with the localized
        // unknown-expiration text inside the same format instead of being shown as is.
        if ("-".equals(holder.item.getExpiryDateOrDash())) {
            holder.installmentView.setText(context.getString(R.string.format_expiration_date, context.getString(R.string.str_expiration_unknown)));
        } else {
            holder.installmentView.setText(context.getString(R.string.format_expiration_date, holder.item.getExpiryDateOrDash()));
        }

        holder.actionButton.setOnClickListener(null);
        holder.actionButton.setOnClickListener(v -> {
            {
                // Tracking brackets the listener call, and the finally block records the click
                // even if the listener throws.
                ClickTracker.onClickEnter(v);
                try {
                    mListener.onFixedTermItemClicked(holder.item, holder.actionButton);
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            }
        });

        holder.itemView.setOnClickListener(null);
        // Tapping anywhere on the row calls onFixedTermAction, which is separate from the button's
        // onFixedTermItemClicked.
        holder.itemView.setOnClickListener(v -> {
            {
                ClickTracker.onClickEnter(v);
                try {
                    mListener.onFixedTermAction(holder.item);
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Inner view holder that looks up the row's views once and keeps the item currently bound to
     * it.
     */
    public class FixedTermViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows RecyclerView.ViewHolder.itemView with the same view that was passed to super.
         */
        public final View itemView;
        public final CustomFontTextView aliasView;
        public final CustomFontTextView priceView;
        public final CustomFontTextView detailView;
        public final CustomFontTextView installmentView;
        public final ImageButton actionButton;
        public FixedTermItem item;

        public FixedTermViewHolder(View item) {
            super(item);
            itemView = item;
            aliasView = itemView.findViewById(R.id.tv_investment_alias);
            priceView = itemView.findViewById(R.id.tv_investment_price);
            detailView = itemView.findViewById(R.id.tv_investment_details);
            installmentView = itemView.findViewById(R.id.tv_expiration_date);
            actionButton = itemView.findViewById(R.id.ibtn_show_detail);
        }
    }
}

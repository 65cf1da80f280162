/*
 * Shows a list of CardItem entries in a RecyclerView, one row per item, all built from a single
 * layout. onCreateViewHolder inflates a row and caches its three text views in a CardViewHolder.
 * onBindViewHolder then fills those views from the item at that position: it masks the operation
 * id and formats the ARS and USD accumulated purchase amounts. Each text view it fills also gets a
 * spoken content description built from the text it has just been given.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CardItem}.
 */
public class CardAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor, so getItemCount and binding read the current
     * contents of the caller's list.
     */
    public final List<CardItem> mValues;

    public CardAdapter(List<CardItem> items) {
        mValues = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layout and the same holder type.
        return inflateViewHolder(parent);
    }

    @NonNull
    public CardViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        final View view = CommonHelpers.inflateLayout(parent, R.layout.fragment_last_petition_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates a CardViewHolder for every row.
        CardViewHolder mHolder = (CardViewHolder) holder;
        mHolder.mItem = mValues.get(position);
        // TextUtils.isEmpty treats null and an empty string alike, so an item without an operation
        // id hides the id field instead of showing blank text.
        if (!TextUtils.isEmpty(mHolder.mItem.customerOperationId)) {
            mHolder.operationIdText.setText(EmailMasker.mask(mHolder.mItem.customerOperationId));
            // Set after setText because the description is derived from the text the view now
            // holds.
            mHolder.operationIdText.setContentDescription(SpokenTextUtils.getSpokenText(mHolder.operationIdText));
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of a previous item.
            mHolder.operationIdText.setVisibility(View.VISIBLE);
        } else {
            mHolder.operationIdText.setVisibility(View.GONE);
        }
        Context context = mHolder.mView.getContext();
        bindAmountText(mHolder.arsAmountText, mHolder.mItem.purchaseAcumArs, true, context);
        bindAmountText(mHolder.usdAmountText, mHolder.mItem.purchaseAcumUsd, false, context);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * isArs picks the ARS or USD string resource that wraps the formatted amount. The spoken
     * description is derived from the final displayed text, so it covers the resource's wrapping
     * as well as the number.
     */
    public final void bindAmountText(CustomFontTextView textView, String amount, boolean isArs, Context context) {
        if (isArs) {
            textView.setText(context.getString(R.string.magazine_detail_amount_ars,
                    MoneyFormat.formatStringAmount(amount)));
            textView.setContentDescription(SpokenTextUtils.amountToSpeech(textView.getText().toString()));
        } else {
            textView.setText(context.getString(R.string.magazine_detail_amount_usd,
                    MoneyFormat.formatStringAmount(amount)));
            textView.setContentDescription(SpokenTextUtils.amountToSpeech(textView.getText().toString()));
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CustomFontTextView operationIdText;
        public final CustomFontTextView arsAmountText;
        public final CustomFontTextView usdAmountText;
        /**
         * Reassigned on every bind, so it points at the item this recycled row currently shows.
         */
        public CardItem mItem;

        public CardViewHolder(View view) {
            super(view);
            mView = view;
            operationIdText = view.findViewById(R.id.operation_id_value_text);
            arsAmountText = view.findViewById(R.id.ars_amount_value_text);
            usdAmountText = view.findViewById(R.id.usd_amount_value_text);
        }
    }
}

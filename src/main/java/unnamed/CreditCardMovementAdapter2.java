/*
 * RecyclerView adapter showing credit-card movements, where a null entry in the list renders as an
 * indeterminate progress row instead of a movement. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills a movement row from
 * its item. The card brand given at construction decides whether the masked detail text is shown
 * and whether a row shows an icon and reports clicks to the listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.List;

public class CreditCardMovementAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in, so the caller's list is the one displayed and counted.
     */
    public final List<CreditCardMovementItem> mValues;
    public String mCardBrand;
    public final CreditCardMovementsFragment.OnMovementInteractionListener mListener;
    /**
     * View type for real movements; 0 marks the progress row.
     */
    public final int VIEW_ITEM = 1;

    public CreditCardMovementAdapter2(List<CreditCardMovementItem> items, String cardBrand, CreditCardMovementsFragment.OnMovementInteractionListener listener) {
        mValues = items;
        mCardBrand = cardBrand;
        mListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        if (viewType == VIEW_ITEM) {
            var view = CommonHelpers.inflateLayout(parent, R.layout.fragment_detalletarjetacredito, parent, false);
            vh = new CreditCardMovementViewHolder(view);
        } else {
            var view = CommonHelpers.inflateLayout(parent, R.layout.progress_bar_item, parent, false);
            vh = new ProgressViewHolder(view);
        }

        return vh;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item stands for the loading row.
        return mValues.get(position) != null ? VIEW_ITEM : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a movement holder is treated as a ProgressViewHolder, matching
        // the two kinds onCreateViewHolder creates.
        if (holder instanceof CreditCardMovementViewHolder) {
            CreditCardMovementViewHolder viewHolder = (CreditCardMovementViewHolder) holder;
            viewHolder.mItem = mValues.get(position);

            viewHolder.nameText.setText(AppUtils2.normalizeSpaces(viewHolder.mItem.commerceMovementName));
            viewHolder.nameText.setContentDescription(AmountDescriptionHelper.toContentDescription(viewHolder.nameText.getText().toString()));

            // Every brand except "MASTER", including a null brand, shows the masked detail text.
            if (!"MASTER".equals(mCardBrand)) {
                viewHolder.detailText.setText(EmailMasker.mask(viewHolder.mItem.creditCardCustomerOpPermissionId));
                viewHolder.detailText.setContentDescription(SpokenTextUtils.getSpokenText(viewHolder.detailText));
                viewHolder.detailText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailText.setVisibility(View.GONE);
            }

            viewHolder.amountText.setText(
                CommonHelpers.newBuilderWithString(viewHolder.mItem.currencyShortDesc)
                    .append(MoneyFormat.formatStringAmount(viewHolder.mItem.amount))
                    .toString()
            );
            viewHolder.amountText.setContentDescription(SpokenTextUtils.amountToSpeech(viewHolder.amountText.getText().toString()));
            viewHolder.dateText.setText(DateFormatter.format(viewHolder.mItem.txnDate));

            // Icon and click listener are reset first because holders are recycled; otherwise a
            // row once bound to a clickable movement would keep its icon and listener.
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.mView.setOnClickListener(null);
            // Only VISA and AMEX movements with a non-empty commerce id become clickable.
            if (("VISA".equals(mCardBrand) || "AMEX".equals(mCardBrand)) && (!TextUtils.isEmpty(viewHolder.mItem.commerceMovementCommerceId))) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                // The lambda reads viewHolder.mItem at click time, the item last bound to this
                // holder; with a null listener the click does nothing.
                viewHolder.mView.setOnClickListener(_v -> {
                    if (mListener != null) {
                        mListener.onMovementSelected(viewHolder.mItem);
                    }
                });
            }

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Looks up its views once by id, so binding only sets their content.
     */
    public class CreditCardMovementViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CustomFontTextView nameText;
        public final CustomFontTextView amountText;
        public final CustomFontTextView dateText;
        public final CustomFontTextView detailText;
        public final ImageView iconView;
        public CreditCardMovementItem mItem;

        public CreditCardMovementViewHolder(View view) {
            super(view);
            mView = view;
            nameText = view.findViewById(R.id.detalle_tarjeta_credito_movimiento_nombre_commerce);
            detailText = view.findViewById(R.id.cc_movements_detail_text);
            amountText = view.findViewById(R.id.cc_movement_importe);
            dateText = view.findViewById(R.id.detalle_tarjeta_credito_movimiento_fecha);
            iconView = view.findViewById(R.id.movement_icon);
        }
    }
}

/*
 * Shows credit card movements in a RecyclerView, ordered oldest first by transaction date. The
 * constructor sorts the caller's list in place and keeps it. onCreateViewHolder inflates one row
 * through createViewHolder. onBindViewHolder fills that row's name, amount, date and installment
 * text from the item at its position, and hides the installment text for company cards. A tap on a
 * row passes the holder's current item to the listener, and getItemCount reads the same list that
 * binding indexes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CreditCardMovementAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference and sorted in place, so the caller sees the new order
     * as well.
     */
    public final List<CreditCardMovementItem> mValues;
    public CardItem mCardItem;
    public final CardInstallmentsFragment.OnMovementClickListener mListener;

    public CreditCardMovementAdapter(List<CreditCardMovementItem> items, CardItem cardItem, CardInstallmentsFragment.OnMovementClickListener listener) {
        mValues = items;

        // Orders ascending by parsed txnDate; a date that fails to parse is printed and treated as
        // null.
        Collections.sort(mValues, new Comparator<CreditCardMovementItem>() {
            @Override
            public int compare(CreditCardMovementItem leftItem, CreditCardMovementItem rightItem) {
                Date leftDate = null;
                Date rightDate = null;
                try {
                    leftDate = DateUtils.parseServiceDate(leftItem.txnDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    rightDate = DateUtils.parseServiceDate(rightItem.txnDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dates that fail to parse sort after all parsed dates and compare equal to each other.
                if (leftDate == null || rightDate == null) {
                    // For example, left unparsed and right parsed gives 1, so left goes after
                    // right; left parsed and right unparsed gives -1.
                    return leftDate == null ? (rightDate == null ? 0 : 1) : -1;
                }
                return leftDate.compareTo(rightDate);
            }
        });

        mCardItem = cardItem;
        mListener = listener;
    }

    @NonNull
    public MovementViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = CommonHelpers.inflateLayout(parent, R.layout.fragment_credit_card_movement_item, parent, false);
        return new MovementViewHolder(view);
    }

    /**
     * Looks up the row's child views once when the holder is created; mItem records the item last
     * bound to this row.
     */
    public class MovementViewHolder extends RecyclerView.ViewHolder {

        public final CustomFontTextView commerceNameText;
        public final CustomFontTextView amountText;
        public final CustomFontTextView installmentText;
        public final CustomFontTextView dateText;
        public final View mView;
        public final ImageView iconView;

        public CreditCardMovementItem mItem;

        public MovementViewHolder(View view) {
            super(view);
            mView = view;
            commerceNameText = view.findViewById(R.id.txtName);
            amountText = view.findViewById(R.id.txtAmount);
            installmentText = view.findViewById(R.id.txtInstallment);
            dateText = view.findViewById(R.id.txtDate);
            iconView = view.findViewById(R.id.imgArrow);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder baseHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns MovementViewHolder instances.
        MovementViewHolder holder = (MovementViewHolder) baseHolder;
        final CreditCardMovementItem item = mValues.get(position);
        holder.mItem = item;

        String commerceNameStr = item.commerceMovementName;
        if (!TextUtils.isEmpty(commerceNameStr)) {
            // Trims the name and collapses runs of spaces, so "  Shop   One " becomes "Shop One".
            commerceNameStr = commerceNameStr.trim().replaceAll(" +", " ");
        }

        holder.commerceNameText.setText(commerceNameStr);

        CustomFontTextView amountTxt = holder.amountText;
        String currency = item.currencyShortDesc;
        // A null or empty paymentAmount falls back to "0.0". Text that is not numeric makes
        // Double.valueOf throw a NumberFormatException.
        String paymentAmountMov = !TextUtils.isEmpty(item.paymentAmount) ? item.paymentAmount : "0.0";
        String formattedAmount;
        if(paymentAmountMov.isEmpty()) {
            formattedAmount = CommonHelpers.newBuilderWithString(currency)
                    .append(MoneyFormat.formatAmount(Double.valueOf("0")))
                    .toString();
             } else {
            formattedAmount = CommonHelpers.newBuilderWithString(currency)
                    .append(MoneyFormat.formatAmount(Double.valueOf(paymentAmountMov)))
                    .toString();
        }
        amountTxt.setText(formattedAmount);
        // The spoken form of the formatted amount is set as the content description for
        // accessibility services.
        amountTxt.setContentDescription(SpokenTextUtils.amountToSpeech(formattedAmount));

        String parsedDate = DateUtils.formatServiceDateToDisplay(item.txnDate);
        holder.dateText.setText(parsedDate);

        Context context = holder.mView.getContext();

        // Company cards show no installment line; other cards show paymentNumber and
        // totalPaymentNumber through the string resource.
        if(mCardItem.isCompanyCard()) {
            holder.installmentText.setVisibility(View.GONE);
        }else {
            holder.installmentText.setText(context.getString(R.string.credit_card_movement_item_installment,
                    Integer.valueOf(item.paymentNumber).toString(), item.totalPaymentNumber));
        }

        holder.mView.setOnClickListener(null);

        holder.iconView.setVisibility(View.VISIBLE);

        // The lambda reads holder.mItem at click time, so it reports whatever item the holder is
        // bound to when tapped.
        holder.mView.setOnClickListener(clickedView -> mListener.onMovementClick(holder.mItem));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}

/*
 * Lists the funds of one mutual fund in a RecyclerView, or a single empty-state row when the fund
 * list had no items at construction. The fund count is captured once, so the choice between empty
 * mode and item mode is fixed for the adapter's life. A fund row shows the name, the valuation and
 * the share quantity, with spoken descriptions for screen readers. Taps on the row or its info
 * button are handed to the listener. The empty row offers a new operation. Each click handler
 * calls ClickTracker's exit hook in a finally block, so it runs even if the listener throws.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int TYPE_EMPTY = 0;
    public final static int TYPE_ITEM = 1;

    /**
     * The mutual fund's own list, not a copy; rows index into it by adapter position.
     */
    public final List<Fund> mValues;
    public final InvestmentsFragment.OnInvestmentsInteractionListener mListener;
    /**
     * When false, the logo is hidden instead of tinted.
     */
    public boolean mWithColors;
    /**
     * Kept for the empty row's click, which reads the operation id from it.
     */
    public MutualFund mMutualFund;
    /**
     * Zero switches the adapter to a single empty row.
     */
    public int mFunds;

    /**
     * mutualFund and its funds list must be non-null; both are dereferenced here.
     */
    public FundListAdapter(MutualFund mutualFund, boolean withColors, InvestmentsFragment.OnInvestmentsInteractionListener listener) {
        mMutualFund = mutualFund;
        mValues = mutualFund.funds;
        mFunds = mValues.size();
        mListener = listener;
        mWithColors = withColors;
    }

    @Override
    public int getItemCount() {
        // Example: with 0 funds the list still shows 1 row, the empty message; with 3 funds it
        // shows 3.
        if (mFunds == 0) {
            return 1;
        }
        return mValues.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position gets the same type, so the list holds either only fund rows or the lone
        // empty row.
        if (mFunds == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FundViewHolder) {
            final FundViewHolder fundHolder = (FundViewHolder) holder;
            // Adapter position is used directly as the list index.
            final Fund fund = mValues.get(position);
            fundHolder.fund = fund;

            final Context context = fundHolder.itemView.getContext();

            if (mWithColors) {
                // The tint colour resource is chosen from the fund id.
                @ColorRes int logoColor = FciFlows.fundColorResource(fund.fundId);
                fundHolder.logoImage.setColorFilter(context.getResources().getColor(logoColor));
            } else {
                fundHolder.logoImage.setVisibility(View.GONE);
            }
            fundHolder.nameText.setText(fund.fundName);
            // The spoken description swaps "FCI" for "F.C.I." while the visible name stays
            // unchanged.
            fundHolder.nameText.setContentDescription(SpokenTextUtils.replaceWords(fund.fundName,
                    new ArrayList<>(
                            Arrays.asList(new CharReplacement("FCI", "F.C.I.")))));

            // The currency short description is prefixed with no space; the same string feeds the
            // speech description.
            final String formattedValuation = fund.currency.shortDesc + MoneyFormat.formatStringAmount(fund.fairShareValuation);
            fundHolder.valueText.setText(formattedValuation);
            fundHolder.valueText.setContentDescription(SpokenTextUtils.amountToSpeech(formattedValuation));

            final String quantity = FciFlows.formatShareValue(fund.fairShareAmount);
            fundHolder.quantityText.setText(context.getString(R.string.investments_fci_quantity, quantity));

            fundHolder.infoButton.setOnClickListener(null);
            // Holders are recycled, so the listener is replaced on each bind and the lambda
            // captures this row's fund.
            fundHolder.infoButton.setOnClickListener(v -> {
                ClickTracker.onClickEnter(v);
                try {
                    // The listener receives the fund together with the button view.
                    mListener.onFundItemClicked(fund, fundHolder.infoButton);
                } finally {
                    ClickTracker.onCallbackExit(ClickTracker.ClickEvent.Clicked);
                }
            });

            fundHolder.itemView.setOnClickListener(null);
            fundHolder.itemView.setOnClickListener(v -> {
                ClickTracker.onClickEnter(v);
                try {
                    mListener.onFundAction(fund);
                } finally {
                    ClickTracker.onCallbackExit(ClickTracker.ClickEvent.Clicked);
                }
            });

        } else {
            // Any holder that is not a fund row is taken to be the empty row; the cast throws
            // otherwise.
            EmptyViewHolder emptyView = (EmptyViewHolder) holder;
            final Context context = emptyView.itemView.getContext();
            final SpannableString span = new SpannableString(context.getText(R.string.button_new_operation));
            // Only the appended new-operation text is coloured, from index 0 to its own length.
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_pink)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // concat keeps the span, so the message text stays uncoloured and the action text
            // turns pink.
            emptyView.textView.setText(TextUtils.concat(context.getString(R.string.investments_empty_fci), span));

            emptyView.textView.setOnClickListener(v -> {
                ClickTracker.onClickEnter(v);
                try {
                    String operationId;
                    try {
                        // Any failure while reading this chain, such as a null link, falls back to
                        // an empty id, so the listener is still called.
                        operationId = mMutualFund.customerOperationPermission.customerOperation.operationId;
                    } catch (Exception e) {
                        e.printStackTrace();
                        operationId = "";
                    }
                    mListener.onErrorMessage(operationId);
                } finally {
                    ClickTracker.onCallbackExit(ClickTracker.ClickEvent.Clicked);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        // Every view type other than TYPE_ITEM gets the empty layout.
        if (TYPE_ITEM == viewType) {
            final View view = CommonHelpers.inflateLayout(parent,
                    R.layout.item_fci_fund,
                    parent,
                    false);
            return new FundViewHolder(view);
        }
        // default
        return new EmptyViewHolder(
                CommonHelpers.inflateLayout(parent,
                        R.layout.listempty_fci,
                        parent,
                        false));
    }

    public class FundViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final CustomFontTextView nameText;
        public final CustomFontTextView valueText;
        public final CustomFontTextView quantityText;
        public final ImageButton infoButton;
        public final ImageView logoImage;

        /**
         * Set in onBindViewHolder to the fund this holder last showed.
         */
        public Fund fund;

        public FundViewHolder(@NonNull View view) {
            super(view);
            itemView = view;
            // Child views are looked up once per holder and reused on every bind.
            logoImage = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.nameTextView);
            valueText = itemView.findViewById(R.id.valueTextView);
            quantityText = itemView.findViewById(R.id.quantityTextView);
            infoButton = itemView.findViewById(R.id.infoButton);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final CustomFontTextView textView;

        public EmptyViewHolder(@NonNull View view) {
            super(view);
            itemView = view;
            textView = itemView.findViewById(R.id.text);
        }
    }

}
